package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;
import com.syvitro.smartlist.remote.ui.activity.SplashActivity;

import org.robolectric.annotation.Config;

import java.util.List;

import standin.StandIns;

/** Runs the main screen (on a tablet-sized screen) against the stand-ins; the content jobs' tests share these steps. */
@Config(qualifiers = "w1280dp-h800dp-land")
public abstract class ContentJobs extends MainScreenJobs {

    /** The splash preloads the home lists from the content server (it then opens the terms: no licence). */
    protected SplashActivity preloadBySplash() {
        SplashActivity splash = start(SplashActivity.class);
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000));
        return splash;
    }

    /** The main screen, connected to the box. */
    protected MainActivity startMain() {
        connectMain();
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

    /** Types into the search field. */
    protected void type(String text) {
        ((EditText) main.findViewById(R.id.tiep_search)).setText(text);
    }

    /** Menu, then Settings (no password set); done once the box's settings show the device name. */
    protected void openSettings() {
        menu(main, R.id.action_setting);
        assertTrue(until(() -> main.findViewById(R.id.tv_device_name) != null && !deviceName().isEmpty(), 10000));
    }

    protected String deviceName() {
        return text(main, R.id.tv_device_name);
    }
}
