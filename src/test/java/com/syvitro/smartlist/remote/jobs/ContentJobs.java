package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitro.smartlist.remote.AppTest;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.data.couchbase.CouchBaseManager;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;
import com.syvitro.smartlist.remote.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandIns;

/** Runs the main screen (on a tablet-sized screen) against the stand-ins; the content jobs' tests share these steps. */
@Config(qualifiers = "w1280dp-h800dp-land")
public abstract class ContentJobs extends AppTest {
    private final List<ActivityController<?>> started = new ArrayList<>();
    private int mark;
    protected MainActivity main;

    @Before
    public void markBoxLines() {
        mark = StandIns.box.getReceived().size();
    }

    /** The lines the box got during this test. */
    protected List<String> received() {
        List<String> all = StandIns.box.getReceived();
        return all.subList(Math.min(mark, all.size()), all.size());
    }

    /** Closes what the test opened, so no late callback of it reaches the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        CouchBaseManager.getInstance().closeDatabase();
    }

    protected <T extends Activity> T start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        started.add(controller);
        return controller.get();
    }

    /** The splash preloads the home lists from the content server (it then opens the terms: no licence). */
    protected SplashActivity preloadBySplash() {
        SplashActivity splash = start(SplashActivity.class);
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000));
        return splash;
    }

    /** The box's song databases on the tablet, as after a download from the box. */
    protected static void copyBoxDatabases() throws Exception {
        File datas = new File(Environment.getExternalStorageDirectory(), "PlayXOne/datas");
        datas.mkdirs();
        for (String name : new String[]{"karaoke.cblite", "karaoke_download.cblite"}) {
            Files.write(new File(datas, name).toPath(), StandIns.databases.read(name));
        }
    }

    /** The main screen, connected to the box. */
    protected MainActivity startMain() {
        main = start(MainActivity.class);
        announceWifi();
        assertTrue(waitFor(() -> received().contains("99:1"), 15000));
        // The system may announce the network twice, and each time the app dials again: wait until the link settles.
        long[] seen = {-1, System.currentTimeMillis()};
        assertTrue(until(() -> {
            if (StandIns.box.getConnectionCount() != seen[0]) {
                seen[0] = StandIns.box.getConnectionCount();
                seen[1] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - seen[1] > 700 && main.getConnectManager().isConnect();
        }, 10000));
        return main;
    }

    /** As waitFor, letting the main thread's clock run too (layout passes, delayed posts). */
    protected static boolean until(BooleanSupplier condition, long millis) {
        return waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        }, millis);
    }

    /** The texts shown in the view with this id on the main screen. */
    protected List<String> shown(int id) {
        return visibleTexts(main.findViewById(id));
    }

    /** The list below the given view. */
    protected static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Menu, then Settings (no password set); done once the box's settings show the device name. */
    protected void openSettings() {
        main.findViewById(R.id.btn_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_setting));
        assertTrue(until(() -> main.findViewById(R.id.tv_device_name) != null && !deviceName().isEmpty(), 10000));
    }

    protected String deviceName() {
        return ((TextView) main.findViewById(R.id.tv_device_name)).getText().toString();
    }

    protected List<String> screen() {
        return visibleTexts(main.getWindow().getDecorView());
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static List<String> texts(Dialog dialog) {
        return visibleTexts(dialog.getWindow().getDecorView());
    }

    /** Taps the shown text (the nearest clickable view holding it); fails when it is not shown. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertTrue("not shown: " + text + " in " + visibleTexts(root), view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        waitFor(() -> true, 0);
    }

    protected static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected boolean sent(String line) {
        return received().contains(line);
    }
}
