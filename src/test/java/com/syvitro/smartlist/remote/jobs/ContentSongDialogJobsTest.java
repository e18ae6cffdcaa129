/*
 * Opens the song dialog from the home and search lists and follows each of its actions to the box:
 * the queue on StandIns.box, the lines it received and the playing-song panel on the main screen.
 * The tests that read the home list let the splash preload it first, and the search test also
 * copies the box's song databases. The dialog's player is checked by the URI of the media item it
 * loads. The last test takes the box link down to see the app refuse to send.
 */
package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.widget.view.exo_player.HNExoplayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import standin.StandIns;

/** The song dialog (job 8): related songs, preview, select / insert / delete through the box. */
public class ContentSongDialogJobsTest extends ContentJobs {

    @Test
    public void songDialogShowsRelatedSongsAndQueuesThemOnTheBox() {
        preloadBySplash();
        startMain();

        tap(main.findViewById(R.id.recycler_song), "HELLO - KARAOKE VERSION");
        Dialog dialog = dialog();
        // The related songs load after the dialog opens, so they are awaited; the first four texts
        // are then title, singer and the two actions offered for a song not yet queued.
        assertTrue(until(() -> texts(dialog).contains("SOMEONE LIKE YOU - KARAOKE"), 10000));
        assertEquals(Arrays.asList("HELLO - KARAOKE VERSION", "Karaoke Stand-in One", "Select", "Play next"), texts(dialog).subList(0, 4));
        HNExoplayer player = dialog.findViewById(R.id.player_view);
        assertTrue(until(() -> player.getPlayer() != null, 10000));
        assertEquals("https://rr1---sn-standin.googlevideo.com/videoplayback?id=k4Rt9aQx2Lm&itag=160",
                player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());

        dialog.findViewById(R.id.layout_selected_selected).performClick();
        // Select puts the song on the box's queue and sends a line starting "3:"; the panel then
        // shows the count 1 and the title in a different letter case than the list uses.
        assertTrue(until(() -> StandIns.box.getQueueIds().equals(Collections.singletonList("Yk4Rt9aQx2Lm")), 10000));
        assertTrue(sent().stream().anyMatch(l -> l.startsWith("3:")));
        assertTrue(until(() -> shown(R.id.layout_playing_song).equals(Arrays.asList("1", "Hello - Karaoke Version", "Karaoke Stand-in One")), 10000));
        assertTrue(texts(dialog).contains("Playing"));

        // Tapping a related song switches the dialog to it: its title comes first and the related
        // list reloads, now offering the first song and no longer the one shown.
        tap(dialog.findViewById(R.id.list_suggest), "SOMEONE LIKE YOU - KARAOKE");
        assertEquals("SOMEONE LIKE YOU - KARAOKE", texts(dialog).get(0));
        assertTrue(until(() -> visibleTexts(dialog.findViewById(R.id.list_suggest)).contains("HELLO - KARAOKE VERSION")
                && !visibleTexts(dialog.findViewById(R.id.list_suggest)).contains("SOMEONE LIKE YOU - KARAOKE"), 10000));
        dialog.findViewById(R.id.layout_selected_insert).performClick();
        // Play next adds the song after the queued one, so the queue holds two entries, the panel
        // count turns to 2 and the dialog offers Delete.
        assertTrue(until(() -> StandIns.box.getQueueIds().equals(Arrays.asList("Yk4Rt9aQx2Lm", "Yb7Yw3PzQ0eN")), 10000));
        assertTrue(sent().stream().anyMatch(l -> l.startsWith("4:")));
        assertTrue(until(() -> shown(R.id.layout_playing_song).get(0).equals("2"), 10000));
        assertTrue(texts(dialog).contains("Delete"));

        dialog.findViewById(R.id.layout_selected_delete).performClick();
        // Delete sends a line with the song's queue id, after which the queue and the panel count
        // drop back to one.
        assertTrue(until(() -> sent("7:Yb7Yw3PzQ0eN"), 10000));
        assertTrue(until(() -> StandIns.box.getQueueIds().equals(Collections.singletonList("Yk4Rt9aQx2Lm")), 10000));
        assertTrue(until(() -> shown(R.id.layout_playing_song).get(0).equals("1"), 10000));
    }

    @Test
    public void previewOfAVideoThePreviewServerLacksComesFromTheVideoSite() throws Exception {
        copyBoxDatabases();
        preloadBySplash();
        startMain();
        main.findViewById(R.id.rl_search).performClick();
        // The search field exists only after rl_search is tapped, and results may take up to 15 s
        // after typing.
        assertTrue(until(() -> main.findViewById(R.id.tiep_search) != null, 5000));
        type("HELLO");
        assertTrue(until(() -> shown(R.id.list_song).contains("HELLO - LIONEL RICHIE KARAOKE"), 15000));

        tap(main.findViewById(R.id.list_song), "HELLO - LIONEL RICHIE KARAOKE");
        // Going by the test's name, this song's preview must come from the video site rather than
        // the preview server; the URI checked is the one the player loaded.
        HNExoplayer player = dialog().findViewById(R.id.player_view);
        assertTrue(until(() -> player.getPlayer() != null, 10000));
        assertEquals("https://rr1---sn-standin.googlevideo.com/videoplayback?id=Zq8_mVt5LkA&itag=160",
                player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void selectingWithoutTheBoxLinkAsksToConnect() throws Exception {
        preloadBySplash();
        startMain();
        // Stopping the box drops the link; finally restarts it so later tests find the box
        // running.
        StandIns.box.stop();
        try {
            assertTrue(until(() -> !main.getConnectManager().isConnect(), 5000));
            tap(main.findViewById(R.id.recycler_song), "HELLO - KARAOKE VERSION");
            dialog().findViewById(R.id.layout_selected_selected).performClick();
            assertTrue(until(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
            assertEquals("Please connect to the box first.", ShadowToast.getTextOfLatestToast());
            // Without a link, Select only shows the toast and sends no "3:" line.
            assertFalse(sent().stream().anyMatch(l -> l.startsWith("3:")));
        } finally {
            StandIns.box.start();
        }
    }
}
