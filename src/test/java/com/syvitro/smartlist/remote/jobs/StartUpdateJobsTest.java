/*
 * Tests both update paths against the box and the content server. On connect the app sends "97:8";
 * a box with an update answers so that the app sends "97:2" and shows a two-step dialog: OK to
 * download on the box, OK to install. Each OK sends "97:0", and a cancel sends "97:1". Settings
 * can ask by hand or open the software update screen, which reads the server's version, downloads
 * the APK and hands it to the installer. The box's update flag is shared state and is reset after
 * each test.
 */
package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;
import com.syvitro.smartlist.remote.ui.activity.SoftwareUpdateActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.ContentServer;
import standin.WebStandIns;
import standin.StandIns;

/** Job 15: the box offers a tablet-app update; Settings checks by hand and shows the server's current version. */
public class StartUpdateJobsTest extends StartJobs {

    @After
    public void noUpdateOnTheBox() {
        // The flag lives on the shared box object, so without this reset it would leak into the
        // next test.
        StandIns.box.setUpdateAvailable(false);
    }

    /**
     * dialog() may be null before any dialog has appeared, hence the null check ahead of
     * isShowing.
     */
    private static boolean showing(Activity activity, int titleRes) {
        Dialog dialog = dialog();
        return dialog != null && dialog.isShowing()
                && texts(dialog).contains(activity.getString(titleRes));
    }

    @Test
    public void boxOfferAcceptedBoxDownloadsThenInstalls() {
        StandIns.box.setUpdateAvailable(true);
        MainActivity main = connectMain();
        // "97:8" is checked right after connectMain, with no wait, so it goes out as part of
        // connecting.
        assertTrue(sent().contains("97:8"));
        assertTrue(waitFor(() -> sent().contains("97:2") && showing(main, R.string.info_install_update), 10000));

        tap(dialog(), main.getString(R.string.title_ok));
        assertTrue(waitFor(() -> showing(main, R.string.info_install_apk), 10000));
        // The first OK sends exactly one "97:0" and replaces the dialog text with the install
        // step.
        assertEquals(1, count("97:0"));

        tap(dialog(), main.getString(R.string.title_ok));
        // The second OK sends the second "97:0" and closes the dialog.
        assertTrue(waitFor(() -> count("97:0") == 2, 10000));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void declinedOfferIsNotAskedAgainOnReconnect() {
        StandIns.box.setUpdateAvailable(true);
        MainActivity main = connectMain();
        assertTrue(waitFor(() -> showing(main, R.string.info_install_update), 10000));

        tap(dialog(), main.getString(R.string.title_cancel));
        // Cancel tells the box "97:1".
        assertTrue(waitFor(() -> sent().contains("97:1"), 10000));

        int connections = StandIns.box.getConnectionCount();
        // Dropping the clients forces a reconnect. The 500 ms real wait lets the disconnect
        // arrive, then the main looper is moved on one second so the delayed retry runs.
        StandIns.box.dropClients();
        waitFor(() -> false, 500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second "99:1" marks the new session, yet "97:8" was counted once, so a declined offer
        // is not queried again on reconnect.
        assertTrue(waitFor(() -> StandIns.box.getConnectionCount() > connections && count("99:1") == 2, 10000));
        assertEquals(1, count("97:8"));
    }

    @Test
    public void settingsCheckAsksTheBoxWhichSaysTheAppIsCurrent() {
        MainActivity main = connectMain();
        menu(main, R.id.action_setting);
        main.findViewById(R.id.layout_check_update_apk).performClick();

        assertTrue(waitFor(() -> sent().contains("97:2"), 10000));
        // When the box has no update, the by-hand check ends in the info_apk_new toast.
        assertTrue(waitFor(() -> main.getString(R.string.info_apk_new).equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void softwareUpdateScreenShowsTheServersNewerVersionAndDownloadsItForTheInstaller() {
        MainActivity main = openMain();
        menu(main, R.id.action_setting);
        main.findViewById(R.id.layout_software_update).performClick();
        SoftwareUpdateActivity update = followTo(main, SoftwareUpdateActivity.class);

        // The message is the server's version and notes joined by a newline.
        String shown = "Version 1.7.0.0\nFaster search and a new song dialog.";
        assertTrue(waitFor(() -> shown.equals(text(update, R.id.tv_message)), 10000));
        assertEquals(View.VISIBLE, update.findViewById(R.id.btn_download).getVisibility());

        update.findViewById(R.id.btn_download).performClick();
        String done = update.getString(R.string.message_download_software_success);
        assertTrue(waitFor(() -> done.equals(text(update, R.id.tv_message)), 10000));
        // The finished download starts ACTION_VIEW with the APK MIME type, which hands the file to
        // the package installer.
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void softwareUpdateScreenWithTheServerDownSaysSo() throws Exception {
        // The activity is built on its own, with no main screen; the finally block restarts the
        // server on the content port for later tests.
        ContentServer.stop();
        try {
            SoftwareUpdateActivity update = Robolectric.buildActivity(SoftwareUpdateActivity.class).setup().get();
            String fail = update.getString(R.string.message_server_fail);
            assertTrue(waitFor(() -> fail.equals(text(update, R.id.tv_message)), 10000));
            // On failure the download button stays hidden.
            assertEquals(View.GONE, update.findViewById(R.id.btn_download).getVisibility());
        } finally {
            ContentServer.start(WebStandIns.contentPort());
        }
    }
}
