/*
 * Checks the home screen's lists once the splash has preloaded them from the content server and
 * the main screen has connected to the box. The lists cover trending songs, favourites, channels,
 * SoundCloud trends and genres. Further tests cover the rows that stay hidden while their sources
 * are off, the lists that survive a stopped server, the mark on a song the box drops, and the
 * channel and singer detail screens. shown() reads a list's visible texts, so an expected list
 * alternates a title and its singer.
 */
package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseAdapter;
import com.syvitro.smartlist.remote.object.GenreObject;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.ui.activity.SplashActivity;
import com.syvitro.smartlist.remote.ui.adapter.GenreAdapter;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.ContentServer;
import standin.WebStandIns;

/** Home lists (job 4) and channel and singer details (job 7). */
public class ContentHomeJobsTest extends ContentJobs {
    /** The cached ad (Hello) heads the trending rows. */
    private static final List<String> TRENDING = Arrays.asList("HELLO", "Lena Hart", "HELLO", "Lena Hart", "SOMEONE LIKE YOU", "Lena Hart",
            "LANTERN LIGHT", "The Lanterns", "HELLO - KARAOKE VERSION", "Karaoke Stand-in One");
    /**
     * Channel names in the order the home singer row shows them.
     */
    private static final List<String> CHANNELS = Arrays.asList("Karaoke Stand-in One", "Beat Stand-in Two", "Lena Hart", "Minh Tran");

    @Test
    public void homeShowsTheListsTheSplashPreloaded() throws Exception {
        // SoundCloud search must be on for the SoundCloud trending row to fill.
        CachedUtils.setSearchSoundCloud(true);
        // As the box left them on an earlier connection: SoundCloud search on, the venue NAS (favourites) at this machine.
        CachedUtils.setEnableNas(true);
        CachedUtils.setNasIp("127.0.0.1:8888");
        copyBoxDatabases();
        preloadBySplash();
        startMain();

        assertEquals(TRENDING, shown(R.id.recycler_song));
        // The favourites row holds three songs, each as a title followed by its singer.
        assertEquals(Arrays.asList("HELLO", "Lena Hart", "SOMEONE LIKE YOU", "Lena Hart", "HELLO - KARAOKE VERSION", "Karaoke Stand-in One"),
                shown(R.id.recycler_song_fav));
        assertEquals(CHANNELS, shown(R.id.recycler_singer));
        assertEquals(Arrays.asList("Hello (Acoustic Cover)", "Mai Anh", "Hello - Instrumental Beat", "Beat Lab"), shown(R.id.recycler_trending_sc));
        List<String> genres = new ArrayList<>();
        // Genres are read from the adapter's items, so every item counts whether or not its row is
        // bound.
        for (GenreObject genre : ((GenreAdapter) list(main.findViewById(R.id.recycler_genre)).getAdapter()).getItems()) genres.add(genre.getName());
        assertEquals(Arrays.asList("Nhạc trẻ", "Trữ tình", "Rock", "Bài hát mới"), genres);
    }

    @Test
    public void soundCloudAndFavouriteRowsStayHiddenWhileTheirSourcesAreOff() {
        preloadBySplash();
        startMain();

        assertEquals(TRENDING, shown(R.id.recycler_song));
        // Neither SoundCloud search nor the NAS is enabled here, so both sections are GONE while
        // trending still shows.
        assertEquals(View.GONE, main.findViewById(R.id.ln_soundcloud).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ln_song_fav).getVisibility());
    }

    @Test
    public void failingContentServerLeavesTheStoredListsInPlace() throws Exception {
        preloadBySplash();
        // Stopped after the first preload, so every request from the second splash fails.
        ContentServer.stop();
        try {
            SplashActivity again = start(SplashActivity.class);
            waitFor(() -> false, 1500);
            // Sixteen seconds on the main looper carry the splash past its failed loads, and it
            // must still start its next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            assertTrue(shadowOf(again).peekNextStartedActivity() != null);
        } finally {
            // Restarted in finally on the same port, so later tests find the server.
            ContentServer.start(WebStandIns.contentPort());
        }
        startMain();

        // The lists match those loaded before the failure.
        assertEquals(TRENDING, shown(R.id.recycler_song));
        assertEquals(CHANNELS, shown(R.id.recycler_singer));
    }

    @Test
    public void songTheBoxDropsIsTheOnlyOneMarkedInTheSoundCloudAndFavouriteRows() throws Exception {
        CachedUtils.setSearchSoundCloud(true);
        CachedUtils.setEnableNas(true);
        CachedUtils.setNasIp("127.0.0.1:8888");
        preloadBySplash();
        startMain();

        // The same steps run on the SoundCloud row and then on the favourites row.
        for (int id : new int[]{R.id.recycler_trending_sc, R.id.recycler_song_fav}) {
            RecyclerView rows = list(main.findViewById(id));
            // Another remote queues and deletes the second row, then the first: the box's drop marks that row alone.
            for (int row : new int[]{1, 0}) {
                // The cast reaches the adapter's items, to take the song id behind the row.
                String song = ((BaseAdapter<SyrevioDataObject, ?>) rows.getAdapter()).getItem(row).getId();
                BoxAppTest.otherRemote(BoxAppTest.select(song, "Song", "Singer"), "7:" + song);
                assertTrue(until(() -> marked(rows, row), 10000));
            }
            // Once the first row is dropped, the second must lose its mark.
            assertFalse(marked(rows, 1));
        }
    }

    /** Whether this row shows the processing mark. */
    private static boolean marked(RecyclerView rows, int row) {
        return boundRow(rows, row).findViewById(R.id.img_selected).getVisibility() == View.VISIBLE;
    }

    @Test
    public void channelListsItsVideosAndSingerItsSongsFromTheBox() throws Exception {
        copyBoxDatabases();
        preloadBySplash();
        startMain();

        tap(main.findViewById(R.id.recycler_singer), "Karaoke Stand-in One");
        // The channel's detail screen states its song count, here one.
        assertTrue(until(() -> screen(main).contains("1 songs"), 10000));
        assertEquals(Arrays.asList("HELLO - KARAOKE VERSION", "Karaoke Stand-in One"), shown(R.id.list_song));

        // rl_trend goes back to the screen that holds the singer row.
        main.findViewById(R.id.rl_trend).performClick();
        assertTrue(until(() -> main.findViewById(R.id.recycler_singer) != null, 5000));
        tap(main.findViewById(R.id.recycler_singer), "Lena Hart");
        assertTrue(until(() -> screen(main).contains("4 songs"), 10000));
        // Four songs, each title followed by its genre.
        assertEquals(Arrays.asList("SKYFALL", "Soundtrack", "HELLO", "Pop", "SOMEONE LIKE YOU", "Ballad", "PHOTOGRAPH", "Ballad"),
                shown(R.id.list_song));
    }
}
