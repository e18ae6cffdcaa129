/*
 * Launches the app as the system launcher would. It checks that the splash screen fills the local
 * content tables from the content server and then opens the terms screen on an inactive device.
 * With that server stopped, the splash must still move on, leaving the tables empty.
 */
package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.syvitro.smartlist.remote.ui.activity.SplashActivity;
import com.syvitro.smartlist.remote.ui.activity.TermsAndConditionalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.ContentServer;
import standin.WebStandIns;

/** Job 1: the launcher opens the splash, which fills the local content tables and opens the next screen. */
public class StartJobsTest extends StartJobs {

    /** Starts what the launcher starts for this package, as the system would. */
    private static Activity launch() throws Exception {
        // Resolves the launcher activity from the package's launch intent rather than naming
        // SplashActivity. The first test thereby also checks which activity the launcher opens.
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void launcherSplashPreloadsContentThenOpensTermsOnAnInactiveDevice() throws Exception {
        Activity splash = launch();
        assertEquals(SplashActivity.class, splash.getClass());

        // Polls up to 20 seconds for the splash to start its next screen. peek leaves the intent
        // in place for getNextStartedActivity below.
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000));
        assertEquals(TermsAndConditionalActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Row counts after the preload: 4 trending, 4 channels, 2 SoundCloud trending, and at
        // least one hot trend row.
        assertEquals(4, rows("Trending"));
        assertEquals(4, rows("ChannelOnline"));
        assertEquals(2, rows("SCTrending"));
        assertTrue(rows("HotTrend") > 0);
    }

    @Test
    public void contentServerDownSplashEndsItsChainAndMovesOnBeforeItsTimeout() throws Exception {
        ContentServer.stop();
        try {
            Activity splash = launch();
            // Two seconds of real time let the failing requests end. Five seconds of looper time
            // then run the splash's delayed posts, so the next screen must have opened by then.
            waitFor(() -> false, 2000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(TermsAndConditionalActivity.class.getName(),
                    shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertEquals(0, rows("Trending"));
        } finally {
            // Restarts the content server on its usual port for the tests that follow.
            ContentServer.start(WebStandIns.contentPort());
        }
    }
}
