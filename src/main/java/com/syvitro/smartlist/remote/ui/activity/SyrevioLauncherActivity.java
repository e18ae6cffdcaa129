package com.syvitro.smartlist.remote.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridView;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.object.AppInfoObject;
import com.syvitro.smartlist.remote.ui.adapter.AppListAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Application manager: a grid of the installed launchable apps. A tap opens the app; a long press
 * turns on delete mode, where a tap on an app that is not part of the system asks Android to
 * uninstall it. Done (or a tap beside an icon) leaves delete mode, and Done again closes the screen.
 */
public class SyrevioLauncherActivity extends BaseActivity implements AppListAdapter.ISyrevioDataListener {

    /**
     * The adapter holds this same list, so it is refilled in place and never replaced.
     */
    private final ArrayList<AppInfoObject> mListApps = new ArrayList<>();
    private AppListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        GridView gridView = findViewById(R.id.list_app);
        mAdapter = new AppListAdapter(this, mListApps);
        mAdapter.setSyrevioDataListener(this);
        gridView.setAdapter(mAdapter);
        findViewById(R.id.btn_done).setOnClickListener(v -> {
            if (mAdapter.isDelete()) {
                setDeleteMode(false);
            } else {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so an app removed through the system uninstall prompt is gone
        // when the user comes back.
        loadApps();
    }

    /**
     * Refills the list with every app that has a launcher entry, except this one, sorted by label.
     */
    private void loadApps() {
        PackageManager pm = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        mListApps.clear();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            String packageName = info.activityInfo.packageName;
            // An app with several launcher entries appears only once. The check scans the whole
            // list each time.
            if (packageName.equals(getPackageName()) || containsPackage(packageName)) {
                continue;
            }
            AppInfoObject app = new AppInfoObject();
            app.packageName = packageName;
            app.label = String.valueOf(info.loadLabel(pm));
            // Only apps without FLAG_SYSTEM can be sent to uninstall in delete mode.
            app.isDelete = (info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
            mListApps.add(app);
        }
        // Sorted with AppInfoObject's own Comparable ordering.
        Collections.sort(mListApps);
        mAdapter.notifyDataSetChanged();
    }

    private boolean containsPackage(String packageName) {
        for (AppInfoObject app : mListApps) {
            if (app.packageName.equals(packageName))
                return true;
        }
        return false;
    }

    private void setDeleteMode(boolean isDelete) {
        mAdapter.setIsDelete(isDelete);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemLongClickListener(int position) {
        setDeleteMode(true);
    }

    @Override
    public void onItemClickListener(AppInfoObject appInfoObject, int pos) {
        if (mAdapter.isDelete()) {
            if (appInfoObject.isDelete) {
                // Opens the system uninstall prompt, where the user still has to confirm.
                startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + appInfoObject.packageName)));
            }
            // In delete mode a tap never launches an app, even a system app that cannot be
            // removed.
            return;
        }
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(appInfoObject.packageName);
        // This can be null, for example when the app was removed after the list was loaded.
        if (launchIntent != null) {
            startActivity(launchIntent);
        } else {
            showToast(R.string.info_load_app_error);
        }
    }

    @Override
    public void onLayoutClickListener() {
        if (mAdapter.isDelete()) {
            setDeleteMode(false);
        }
    }
}
