/*
 * Checks the search screen: its tags come from the content server, and a tag, a genre or typed
 * text searches the box's songs and singers, the video site and SoundCloud. Further tests cover
 * clearing the field and the tags surviving a stopped server, and the only-offline settings that
 * limit search to the NAS catalogues. Tab switches wait for searchesDone, so that pages still
 * loading for the previous tab cannot land in the next one.
 */
package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.executor.DBExecutorSupplier;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import standin.ContentServer;
import standin.WebStandIns;
import standin.StandIns;

/** Search (job 5) through SearchNormalFragment: tags, box songs and singers, genres, YouTube and SoundCloud. */
public class ContentSearchJobsTest extends ContentJobs {

    private void openSearch() {
        main.findViewById(R.id.rl_search).performClick();
        // The search screen counts as open once its tag view has tags; the extra 400 ms of looper
        // time let posted work settle.
        assertTrue(until(() -> main.findViewById(R.id.tag_view) != null && !shown(R.id.tag_view).isEmpty(), 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /**
     * No search runs or waits on the app's pools, twice with frames between: a tab switched before then gets the last
     * tab's late pages too (its load-more keeps asking while the list is short).
     */
    private static boolean searchesDone() {
        for (int check = 0; check < 2; check++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (ThreadPoolExecutor pool : Arrays.asList(DBExecutorSupplier.getInstance().forLightWeightBackgroundTasks(),
                    DBExecutorSupplier.getInstance().forBackgroundTasks())) {
                // An active or queued task in either pool ends the check with false at once; true
                // comes only when both pools are idle at both checks.
                if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) return false;
            }
        }
        return true;
    }

    @Test
    public void tagsComeFromTheContentServerAndATagSearchesTheBoxSongs() throws Exception {
        copyBoxDatabases();
        startMain();
        openSearch();
        // Compared as sets, so order does not matter, but each tag must be present and no other.
        assertEquals(new HashSet<>(Arrays.asList("Hello", "Lena Hart", "Someone Like You", "Diem Xua", "Minh Tran", "Lantern Light",
                "The Lanterns", "Hello - Karaoke Version", "Karaoke Stand-in One", "Someone Like You - Karaoke", "Beat Stand-in Two",
                "Hello (Acoustic Cover)", "Mai Anh", "Hello - Instrumental Beat", "Beat Lab")), new HashSet<>(shown(R.id.tag_view)));

        tap(main.findViewById(R.id.tag_view), "Lena Hart");
        // The tapped tag fills the field in capitals.
        assertEquals("LENA HART", text(main, R.id.tiep_search));
        assertTrue(until(() -> shown(R.id.list_song).contains("PHOTOGRAPH"), 15000));
        List<String> found = shown(R.id.list_song);
        // The singer's own row heads the results, before her songs.
        assertEquals("Lena Hart", found.get(0));
        assertTrue(found.containsAll(Arrays.asList("SKYFALL", "SOMEONE LIKE YOU", "HELLO", "PHOTOGRAPH")));
        // PERFECT, a box song that is not among the singer's four, must not match.
        assertFalse(found.contains("PERFECT"));

        // The singer's row lists her songs, though the name search before it ran out of box songs.
        tap(main.findViewById(R.id.list_song), "Lena Hart");
        assertTrue(until(() -> shown(R.id.list_song).containsAll(Arrays.asList("SKYFALL", "SOMEONE LIKE YOU", "HELLO", "PHOTOGRAPH")), 15000));
    }

    @Test
    public void genreOnHomeListsItsSongs() throws Exception {
        copyBoxDatabases();
        preloadBySplash();
        startMain();
        View ballad = list(main.findViewById(R.id.recycler_genre)).getChildAt(1);
        while (!ballad.hasOnClickListeners()) ballad = ((ViewGroup) ballad).getChildAt(0);
        ballad.performClick();
        assertTrue(until(() -> main.findViewById(R.id.list_song) != null && !shown(R.id.list_song).isEmpty(), 15000));
        // The second genre, Trữ tình, appears in the field in capitals, and its three songs are
        // listed with their genres.
        assertEquals("TRỮ TÌNH", text(main, R.id.tiep_search));
        assertEquals(Arrays.asList("PHOTOGRAPH", "Ballad", "PERFECT", "Ballad", "SOMEONE LIKE YOU", "Ballad"), shown(R.id.list_song));
    }

    @Test
    public void youTubeAndSoundCloudTabsSearchTheVideoSiteAndSoundCloud() throws Exception {
        CachedUtils.setSearchSoundCloud(true);
        copyBoxDatabases();
        startMain();
        openSearch();
        type("HELLO");
        // The box's backends are apikey, google, newpipe: with no API key yet, the video site's rows come from google's results page.
        assertTrue(until(() -> shown(R.id.list_song).containsAll(Arrays.asList("HELLO VIETNAM", "HELLO - LIONEL RICHIE KARAOKE")), 15000));
        // This title must not appear among the first tab's results.
        assertFalse(shown(R.id.list_song).contains("HELLO - ADELE (KARAOKE VERSION)"));
        // The backend that served the search is cached as google.
        assertEquals("google", CachedUtils.getOptionYoutubeCached());

        assertTrue(until(ContentSearchJobsTest::searchesDone, 15000));
        main.findViewById(R.id.tab_search_mv).performClick();
        // The video tab lists the Lionel Richie row but not HELLO VIETNAM from the previous tab.
        assertTrue(until(() -> shown(R.id.list_song).contains("HELLO - LIONEL RICHIE KARAOKE") && !shown(R.id.list_song).contains("HELLO VIETNAM"), 15000));

        assertTrue(until(ContentSearchJobsTest::searchesDone, 15000));
        main.findViewById(R.id.tab_search_sc).performClick();
        assertTrue(until(() -> shown(R.id.list_song).containsAll(Arrays.asList("HELLO (ACOUSTIC COVER)", "HELLO - INSTRUMENTAL BEAT")), 15000));
    }

    @Test
    public void clearedFieldShowsTheTagsAgainAndTagsOutliveAFailingServer() throws Exception {
        copyBoxDatabases();
        startMain();
        openSearch();
        List<String> tags = shown(R.id.tag_view);
        type("HELLO");
        assertTrue(until(() -> shown(R.id.list_song).contains("HELLO VIETNAM"), 15000));
        main.findViewById(R.id.iv_delete_search).performClick();
        // Clearing the field brings the tag view back.
        assertTrue(until(() -> main.findViewById(R.id.tag_view).isShown(), 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Clearing also empties the result list.
        assertTrue(shown(R.id.list_song).isEmpty());

        ContentServer.stop();
        try {
            main.findViewById(R.id.rl_trend).performClick();
            openSearch();
            // With the server stopped, the tags must be the same set as before.
            assertEquals(new HashSet<>(tags), new HashSet<>(shown(R.id.tag_view)));
        } finally {
            ContentServer.start(WebStandIns.contentPort());
        }
    }

    @Test
    public void onlyOfflineSearchesTheNasCatalogues() throws Exception {
        CachedUtils.setSearchSoundCloud(true);
        // Points the box at a NAS; finally sets it back to an empty value.
        StandIns.box.setNas("127.0.0.1");
        try {
            startMain();
            // The app learns the NAS address and the enabled video catalogue from the box.
            assertTrue(until(() -> "127.0.0.1".equals(CachedUtils.getNasSoundCloudIP()) && CachedUtils.getEnableYoutubeNas(), 10000));
            StandIns.box.publishNasCatalogues("5", null);
            // Each catalogue the box publishes must leave an offline count of 2 in the cache.
            assertTrue(until(() -> CachedUtils.getTotalYoutubeOffline() == 2, 15000));
            StandIns.box.publishNasCatalogues(null, "7");
            assertTrue(until(() -> CachedUtils.getTotalSoundCloudOffline() == 2, 15000));
            openSettings();
            main.findViewById(R.id.layout_setup_use_search_online).performClick();
            ((CheckBox) dialog().findViewById(R.id.cb_check_only_off)).setChecked(true);
            dialog().findViewById(R.id.item_dialog_title_btn_yes).performClick();
            main.findViewById(R.id.layout_setup_use_search_online_soundclound).performClick();
            ((CheckBox) dialog().findViewById(R.id.cb_check_only_off)).setChecked(true);
            dialog().findViewById(R.id.item_dialog_title_btn_yes).performClick();

            openSearch();
            type("HELLO");
            assertTrue(until(() -> shown(R.id.list_song).contains("HELLO - KARAOKE VERSION"), 15000));
            // The online result is absent, so only the NAS catalogue was searched.
            assertFalse(shown(R.id.list_song).contains("HELLO - ADELE (KARAOKE VERSION)"));
            main.findViewById(R.id.tab_search_sc).performClick();
            assertTrue(until(() -> shown(R.id.list_song).containsAll(Arrays.asList("HELLO (ACOUSTIC COVER)", "HELLO - INSTRUMENTAL BEAT")), 15000));
            List<String> found = shown(R.id.list_song);
            // The SoundCloud tab lists only its own catalogue's titles: no karaoke row and no
            // description text.
            assertFalse(found.contains("HELLO - KARAOKE VERSION"));
            assertFalse(found.contains("Acoustic cover recorded live"));

            // Every fresh search lists the NAS rows again: the video tab, then a new word in the karaoke tab.
            main.findViewById(R.id.tab_search_mv).performClick();
            assertTrue(until(() -> shown(R.id.list_song).contains("HELLO - KARAOKE VERSION"), 15000));
            main.findViewById(R.id.tab_search_kara).performClick();
            type("SOMEONE LIKE YOU");
            assertTrue(until(() -> shown(R.id.list_song).contains("SOMEONE LIKE YOU - KARAOKE"), 15000));
        } finally {
            // Runs in finally, so later tests find the box with no NAS set.
            StandIns.box.setNas("");
        }
    }
}
