/*
 * Checks through the main screen that connecting mirrors the box's state: the queue and playing
 * song that another remote set up, and the play, lip, USB and connect buttons. It also checks that
 * a dropped link clears that mirror, refuses commands and reconnects on its own, and that a
 * destroyed main screen stops dialling when a network change is announced. Each test sets up the
 * box first, then polls the UI with waitFor or until, because the app updates it from its own
 * threads.
 */
package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import standin.StandIns;

/** Job 3: connecting to the box mirrors its state; a dropped link is retried. */
public class BoxConnectJobsTest extends BoxAppTest {

    /**
     * Returns the drawable resource id that the view's background was created from, read through
     * Robolectric's shadow, so that button states can be compared against R.drawable ids.
     */
    private static int background(MainActivity main, int id) {
        return shadowOf(main.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void connectShowsTheBoxQueuePlayAndLipState() throws Exception {
        clearQueue();
        // Two songs are queued from another remote, so the playlist count must read 2 and the
        // first, Hello Song by Singer A, must be the one shown as playing.
        otherRemote(select("V1001", "Hello Song", "Singer A"), select("V1002", "You and Me", "Singer B"), "86:1");

        MainActivity main = connectMain();

        // The mirror arrives asynchronously, so the title is polled first and the other fields are
        // read only once it shows.
        assertTrue(waitFor(() -> "Hello Song".equals(text(main, R.id.tv_song_playing)), 10000));
        assertEquals("Singer A", text(main, R.id.tv_song_author));
        assertEquals("2", text(main, R.id.tv_count_playlist));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_playing_song).getVisibility());
        assertEquals(R.drawable.bg_pause_selected, background(main, R.id.btn_play));
        assertEquals(R.drawable.bt_lip_close, shadowOf(((ImageView) main.findViewById(R.id.btn_lip)).getDrawable()).getCreatedFromResId());
        assertTrue(waitFor(() -> main.findViewById(R.id.btn_usb).getVisibility() == View.VISIBLE, 10000));
        assertEquals(R.drawable.ic_connect, background(main, R.id.btn_connect));
    }

    @Test
    public void droppedLinkClearsTheMirrorRefusesCommandsAndReconnects() throws Exception {
        clearQueue();
        otherRemote(select("V1003", "Night Drive", "Singer C"));
        MainActivity main = connectMain();
        assertTrue(waitFor(() -> main.findViewById(R.id.layout_playing_song).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.btn_usb).getVisibility() == View.VISIBLE, 10000));
        // The count is taken before the drop so that the reconnect can later be proven by a rising
        // count.
        int connections = StandIns.box.getConnectionCount();

        StandIns.box.dropClients();
        assertTrue(waitFor(() -> main.findViewById(R.id.layout_playing_song).getVisibility() == View.GONE, 10000));
        assertEquals(R.drawable.ic_disconnect, background(main, R.id.btn_connect));
        assertEquals(View.GONE, main.findViewById(R.id.btn_usb).getVisibility());
        // With no link, the click must only show the request-connection toast, and no 9:1 line may
        // reach the sent lines.
        main.findViewById(R.id.btn_volume_up).performClick();
        assertEquals(main.getString(R.string.info_request_connection), ShadowToast.getTextOfLatestToast());
        assertFalse(sent().contains("9:1"));

        // The app asks for its retry (a second later) after it shows the loss, so the clock moves on while the test waits.
        assertTrue(until(() -> StandIns.box.getConnectionCount() > connections && "Night Drive".equals(text(main, R.id.tv_song_playing))
                && main.findViewById(R.id.layout_playing_song).getVisibility() == View.VISIBLE, 10000));
        // Exactly two 99:1 lines are expected in total, across the first link and the retried one.
        assertEquals(2, count("99:1"));
    }

    @Test
    public void closedMainScreenNoLongerDialsTheBoxWhenTheNetworkChanges() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        announceWifi();
        assertTrue(waitFor(() -> sent().contains("99:1"), 15000));
        screen.pause().stop().destroy();
        // A dial from the system's earlier announcements may still be under way: let it land first.
        waitFor(() -> false, 1000);
        int connections = StandIns.box.getConnectionCount();

        announceWifi();
        // The condition never holds, so the call spends its full two seconds and gives any dial
        // from the second announcement time to reach the box; the count must not move.
        waitFor(() -> false, 2000);
        assertEquals(connections, StandIns.box.getConnectionCount());
    }
}
