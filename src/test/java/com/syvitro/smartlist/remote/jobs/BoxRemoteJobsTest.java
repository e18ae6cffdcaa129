/*
 * Drives the main screen's playlist panel and transport buttons while other remotes fill the box's
 * queue through BoxAppTest helpers, then checks both the lines the app sends and what it shows
 * from the box's answers. Every test first empties the queue with clearQueue, so songs queued by
 * an earlier test do not change counts or order.
 */
package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.stream.Collectors;

import standin.StandIns;

/** Jobs 9 (playlist panel) and 10 (transport remote): what each control sends and how the box's answer shows. */
public class BoxRemoteJobsTest extends BoxAppTest {

    /**
     * Clicks straight on the view by id, bypassing touch dispatch.
     */
    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
    }

    /**
     * Builds each row afresh through the adapter with no view to reuse and returns the first whose
     * song name matches, or null.
     */
    private static View playlistRow(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(text(row, R.id.tv_name_song))) return row;
        }
        return null;
    }

    @Test
    public void playlistPanelListsTheQueueInsertsARowNextAndDeletesItOnTheBox() throws Exception {
        clearQueue();
        otherRemote(select("V1001", "Hello Song", "Singer A"), select("V1002", "You and Me", "Singer B"),
                select("V1003", "Night Drive", "Singer C"));
        MainActivity main = connectMain();
        // The count text shows three once the app has the box's queue, which must keep the order
        // the songs were selected in.
        assertTrue(waitFor(() -> "3".equals(text(main, R.id.tv_count_playlist)), 10000));
        assertEquals(Arrays.asList("V1001", "V1002", "V1003"), StandIns.box.getQueueIds());

        click(main, R.id.layout_playing_song);
        ListView list = main.findViewById(R.id.list_playlist);
        assertEquals(View.VISIBLE, main.findViewById(R.id.content_playlist).getVisibility());
        int[] panel = new int[2];
        int[] bar = new int[2];
        // The panel counts as open only once its top lies at or below the bottom of the app bar
        // and the list has a height.
        assertTrue(waitFor(() -> {
            main.findViewById(R.id.content_playlist).getLocationInWindow(panel);
            main.findViewById(R.id.appbarlayout).getLocationInWindow(bar);
            return panel[1] >= bar[1] + main.findViewById(R.id.appbarlayout).getHeight() && list.getHeight() > 0;
        }, 5000));
        // The queue holds three songs but the panel lists two rows.
        assertEquals(2, list.getAdapter().getCount());
        View row = playlistRow(list, "Night Drive");
        // The row is clicked before its insert button is pressed.
        row.findViewById(R.id.layout_root).performClick();
        row.findViewById(R.id.btn_insert_playlist).performClick();

        // Insert moves Night Drive ahead of You and Me on the box, giving V1001, V1003, V1002, and
        // the panel's first row must follow.
        assertTrue(waitFor(() -> StandIns.box.getQueueIds().equals(Arrays.asList("V1001", "V1003", "V1002"))
                && "Night Drive".equals(text(list.getAdapter().getView(0, null, list), R.id.tv_name_song)), 10000));
        // The row is fetched again because the adapter has rebuilt its rows since the insert.
        row = playlistRow(list, "Night Drive");
        row.findViewById(R.id.layout_root).performClick();
        row.findViewById(R.id.btn_delete_playlist).performClick();

        // The delete line uses the same "7:" form that clearQueue sends for each song.
        assertTrue(waitSent("7:V1003"));
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1 && "2".equals(text(main, R.id.tv_count_playlist)), 10000));
        assertEquals("You and Me", text(list.getAdapter().getView(0, null, list), R.id.tv_name_song));
        assertFalse(StandIns.box.getQueueIds().contains("V1003"));
    }

    @Test
    public void volumePlayLipAndPitchSendTheirCommandsAndShowTheBoxAnswer() throws Exception {
        clearQueue();
        otherRemote(select("V1001", "Hello Song", "Singer A"));
        MainActivity main = connectMain();
        ImageView lip = main.findViewById(R.id.btn_lip);
        assertEquals(R.drawable.bt_lip_open, shadowOf(lip.getDrawable()).getCreatedFromResId());

        click(main, R.id.btn_volume_up);
        click(main, R.id.btn_volume_down);
        click(main, R.id.btn_play);
        click(main, R.id.btn_lip);
        assertTrue(waitFor(() -> shadowOf(lip.getDrawable()).getCreatedFromResId() == R.drawable.bt_lip_close, 10000));
        // containsAll ignores order and any other lines sent.
        assertTrue(sent().containsAll(Arrays.asList("9:1", "10:1", "85:1", "86:1")));

        click(main, R.id.btn_increasing_pitch);
        // Pitch trace: up shows "+1"; down shows "+" and "-" again; a second down shows "-1". The
        // sent lines are one 214:1 then two 215:1, in that order.
        assertTrue(waitFor(() -> "+1".equals(text(main, R.id.btn_increasing_pitch)), 10000));
        click(main, R.id.btn_decreasing_pitch);
        assertTrue(waitFor(() -> "+".equals(text(main, R.id.btn_increasing_pitch)), 10000));
        assertEquals("-", text(main, R.id.btn_decreasing_pitch));
        click(main, R.id.btn_decreasing_pitch);
        assertTrue(waitFor(() -> "-1".equals(text(main, R.id.btn_decreasing_pitch)), 10000));
        assertEquals(Arrays.asList("214:1", "215:1", "215:1"),
                sent().stream().filter(l -> l.startsWith("214:") || l.startsWith("215:")).collect(Collectors.toList()));
    }

    @Test
    public void nextMovesTheQueueAndSeekBarServesOnlyOnlineSongs() throws Exception {
        clearQueue();
        otherRemote(select("V1002", "You and Me", "Singer B"), select("Yvid00001", "Online Song", "Channel A"));
        MainActivity main = connectMain();
        SeekBar seek = main.findViewById(R.id.seekbar);
        assertTrue(waitFor(() -> "You and Me".equals(text(main, R.id.tv_song_playing)), 10000));
        click(main, R.id.btn_replay);
        // For the first song the seek bar stays hidden after replay.
        assertTrue(waitFor(() -> seek.getVisibility() == View.GONE, 10000));

        click(main, R.id.btn_next);
        assertTrue(waitFor(() -> "Online Song".equals(text(main, R.id.tv_song_playing)), 10000));
        click(main, R.id.btn_replay);
        // After Next the song with a Y-prefixed id plays and the bar becomes visible after replay.
        assertTrue(waitFor(() -> seek.getVisibility() == View.VISIBLE, 10000));
        seek.setProgress(50);
        long now = SystemClock.uptimeMillis();
        // Setting progress alone sends nothing here; the up event ending the touch is what sends
        // the seek line.
        seek.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(waitSent("50:120000"));
        // The last four lines must come in this exact order.
        assertEquals(Arrays.asList("88:1", "87:1", "88:1", "50:120000"), sent().subList(sent().size() - 4, sent().size()));
    }
}
