/*
 * Drives the main screen through browsing the box's USB storage: each test connects, taps the USB
 * button and waits for the root listing, then taps folders and files by their shown names. Tiles
 * are found by walking the window's view tree to the first shown GridView and asking its adapter
 * for a fresh view of every position. Names are read from those views and taps are made on them.
 * Each step is checked first against the lines StandIns.box received since the test began, then
 * against what the screen shows once the reply is in.
 */
package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;
import com.syvitro.smartlist.remote.ui.fragment.FileFragment;
import com.syvitro.smartlist.remote.ui.fragment.HomeFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIns;

/** Job 11: the box's USB stick (stubs/standin/data/usb) browsed in FileFragment and played from it. */
public class BoxUsbJobsTest extends BoxAppTest {

    /**
     * Depth-first search that checks a view before its children and returns the first GridView
     * that is shown, or null when there is none, as before the file list is laid out.
     */
    private static GridView grid(View view) {
        // A grid that is not shown is passed over, though as a ViewGroup its children are still
        // searched below.
        if (view instanceof GridView && view.isShown()) return (GridView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = grid(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The file tiles shown, each tile's name view and tap target. */
    private static List<View> tiles(MainActivity main) {
        List<View> tiles = new ArrayList<>();
        GridView grid = grid(main.getWindow().getDecorView());
        // With no grid or no adapter yet the loop adds nothing, so callers polling through waitFor
        // just see an empty list until the listing arrives; getView with a null convertView builds
        // a new detached view for each position.
        for (int i = 0; grid != null && grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            tiles.add(grid.getAdapter().getView(i, null, grid));
        }
        return tiles;
    }

    private static List<String> files(MainActivity main) {
        List<String> names = new ArrayList<>();
        for (View tile : tiles(main)) names.add(text(tile, R.id.tv_file_name));
        return names;
    }

    private static void tap(MainActivity main, String name) {
        for (View tile : tiles(main)) {
            // Every tile whose name matches is clicked on its layout_root; a name that is not
            // listed taps nothing and fails nothing here, so only the wait that follows catches
            // it.
            if (name.equals(text(tile, R.id.tv_file_name))) tile.findViewById(R.id.layout_root).performClick();
        }
    }

    private MainActivity openUsb() throws Exception {
        clearQueue();
        MainActivity main = connectMain();
        // The USB button is polled for up to 10 s because it need not be visible yet when
        // connectMain returns.
        assertTrue(waitFor(() -> main.findViewById(R.id.btn_usb).getVisibility() == View.VISIBLE, 10000));
        main.findViewById(R.id.btn_usb).performClick();
        // The fragment must already be FileFragment once the root line is seen, while the listing
        // may still arrive later, so the root's two folders are awaited separately.
        assertTrue(waitSent("19:/mnt/media_rw"));
        assertTrue(shownFragment() instanceof FileFragment);
        assertTrue(waitFor(() -> files(main).equals(Arrays.asList("Music", "Videos")), 10000));
        return main;
    }

    @Test
    public void usbFolderOpensAndAnAudioFileIsSelected() throws Exception {
        MainActivity main = openUsb();

        tap(main, "Music");
        assertTrue(waitSent("19:/mnt/media_rw/Music"));
        assertTrue(waitFor(() -> files(main).equals(Arrays.asList("Evening Song.mp3")), 10000));
        tap(main, "Evening Song.mp3");
        // Tapping a file opens a dialog whose Select row queues it; the line sent joins the root,
        // the folder and the name, e.g. /mnt/media_rw + /Music + /Evening Song.mp3.
        dialog().findViewById(R.id.layout_selected_selected).performClick();

        assertTrue(waitSent("29:/mnt/media_rw/Music/Evening Song.mp3"));
        assertTrue(waitFor(() -> "Evening Song.mp3".equals(text(main, R.id.tv_song_playing)), 10000));
        assertEquals(1, StandIns.box.getQueueIds().size());
    }

    @Test
    public void breadcrumbRootLeadsToAVideoThatIsInsertedNextAndUsbButtonReturnsHome() throws Exception {
        MainActivity main = openUsb();
        tap(main, "Videos");
        assertTrue(waitFor(() -> files(main).equals(Arrays.asList("Live Concert.mp4")), 10000));

        // The breadcrumbs are TextViews in layout_src_usb; only the one reading media_rw is
        // clicked, which leads back to the root listing, and the line sent for it is "19:1" rather
        // than a path.
        ViewGroup path = main.findViewById(R.id.layout_src_usb);
        for (int i = 0; i < path.getChildCount(); i++) {
            View crumb = path.getChildAt(i);
            if (crumb instanceof TextView && "media_rw".equals(((TextView) crumb).getText().toString())) crumb.performClick();
        }
        assertTrue(waitSent("19:1"));
        assertTrue(waitFor(() -> files(main).equals(Arrays.asList("Music", "Videos")), 10000));
        tap(main, "Videos");
        assertTrue(waitFor(() -> files(main).equals(Arrays.asList("Live Concert.mp4")), 10000));
        // Another remote queues two songs first, so inserting the video puts it between them: the
        // selected count goes from 2 to 3, the video is the next song, and queue positions 0 and 2
        // keep V1001 and V1002.
        otherRemote(select("V1001", "Hello Song", "Singer A"), select("V1002", "You and Me", "Singer B"));
        assertTrue(waitFor(() -> main.mTotalDataMng.getSelectedSize() == 2, 10000));
        tap(main, "Live Concert.mp4");
        dialog().findViewById(R.id.layout_selected_insert).performClick();
        assertTrue(waitSent("4:/mnt/media_rw/Videos/Live Concert.mp4"));
        assertTrue(waitFor(() -> main.mTotalDataMng.getSelectedSize() == 3, 10000));
        assertEquals("Live Concert.mp4", main.mTotalDataMng.getNextSong().getFullName());
        List<String> queue = StandIns.box.getQueueIds();
        assertEquals(Arrays.asList("V1001", "V1002"), Arrays.asList(queue.get(0), queue.get(2)));

        // Tapping the USB button again while files are shown leaves them for HomeFragment.
        main.findViewById(R.id.btn_usb).performClick();
        assertTrue(waitFor(() -> shownFragment() instanceof HomeFragment, 5000));
    }
}
