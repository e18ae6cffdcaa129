/*
 * Runs real YouTube and SoundCloud searches through ISearchPresentImp against local media sites
 * that WebHosts serves for the whole class. Each test starts from fixed CachedUtils settings: only
 * YouTube and SoundCloud online search, with "newpipe" as the option list and no cached backend.
 * search() builds the request, idles the main looper so posted results reach the attached view,
 * and returns the ids of the newest list. The tests use type 19 for YouTube and 23 for SoundCloud.
 * Backend choice and the SoundCloud client id are written back into CachedUtils, and later
 * searches depend on that.
 */
package com.syvitro.smartlist.remote.model.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvitro.smartlist.remote.lib.schtml.SoundCloudParseUtils;
import com.syvitro.smartlist.remote.object.SearchObject;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.List;

import standin.web.WebHosts;
import standin.web.media.MediaSites;

/** YouTube (newpipe) and SoundCloud searches through ISearchPresentImp, against the stand-ins' media.json. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MediaSearchTest {
    /**
     * The client id the SoundCloud search is expected to scrape and cache.
     */
    private static final String CLIENT_ID = "Xq7bT2mK9pLw4RzA8sDf3GhJ6kNv1YcE";
    /**
     * Each view callback appends its online list; only the newest is read by search().
     */
    private final List<ArrayList<SyrevioDataObject>> results = new ArrayList<>();
    private ISearchPresentImp presenter;

    @BeforeClass
    public static void startSites() throws Exception {
        // Sites are registered before the hosts start, once for the class.
        MediaSites.register();
        WebHosts.start();
    }

    @AfterClass
    public static void stopSites() {
        WebHosts.stop();
    }

    @Before
    public void setUp() {
        CachedUtils.setSearchSyrevio(false);
        CachedUtils.setSearchYoutube(true);
        CachedUtils.setSearchSoundCloud(true);
        CachedUtils.setOnlyOff(false);
        CachedUtils.setOnlySoundCloudOff(false);
        CachedUtils.setEnableNas(false);
        CachedUtils.setOptionYoutube("newpipe");
        // An empty cached backend makes each test choose from the option list alone.
        CachedUtils.setOptionYoutubeCached("");
        presenter = new ISearchPresentImp(null);
        presenter.attachView(new ISearch.ISearchView() {
            // Only the online list is kept; the local list is ignored.
            public void onLstSong(ArrayList<SyrevioDataObject> local, ArrayList<SyrevioDataObject> online) {
                results.add(online);
            }

            public void onLstSongSC(ArrayList<SyrevioDataObject> songs) {
                results.add(songs);
            }

            public void onLstSuggest(List<String> lstString) {
            }

            public void onError(String error) {
            }
        });
    }

    /**
     * The newest entry is read without checking that this call added one, so each call relies on
     * the search having delivered a list.
     */
    private List<String> search(String keyword, int type, boolean loadMore) {
        SearchObject object = new SearchObject();
        object.keyword = keyword;
        presenter.search(object, type, loadMore);
        // Results are posted to the main looper; without idle() no callback would run yet.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> ids = new ArrayList<>();
        for (SyrevioDataObject song : results.get(results.size() - 1)) {
            ids.add(song.getId());
        }
        return ids;
    }

    @Test
    public void youtubeSearchPagesThroughNewpipeAndSkipsLiveStreams() {
        // A normal search asks for "hello karaoke": four videos, three on page one, one of them live (no upload date).
        assertEquals(List.of("Yk4Rt9aQx2Lm", "YZq8_mVt5LkA"), search("hello", 19, false));
        // Ids are "Y" plus the video id: "Yk4Rt9aQx2Lm" is watch?v=k4Rt9aQx2Lm. The duration 295
        // is in seconds, as parsed for that video.
        SongObject first = (SongObject) results.get(0).get(0);
        assertEquals("HELLO - ADELE (KARAOKE VERSION)", first.getFullName());
        assertEquals("https://www.youtube.com/watch?v=k4Rt9aQx2Lm", first.getVideoPath());
        assertEquals("Sing King", first.getDescription());
        assertEquals(295, first.getDuration());
        // The backend that answered is cached for the next search.
        assertEquals("newpipe", CachedUtils.getOptionYoutubeCached());

        // Loading more gives the remaining fourth video.
        assertEquals(List.of("YWx5nB8vC1qR"), search("hello", 19, true));
    }

    @Test
    public void googleBackendReadsTheVideoLinksOfTheResultsPageFromTheOptionListOrTheCache() {
        // The option list stops at google, the first backend with rows (newpipe would list Yk4Rt9aQx2Lm first).
        CachedUtils.setOptionYoutube("google,newpipe");
        // "site:youtube.com hello karaoke karaoke" from offset 1: the first of the four videos is skipped.
        assertEquals(List.of("YZq8_mVt5LkA", "YLp0aS4dG7hJ", "YWx5nB8vC1qR"), search("hello", 19, false));
        SongObject first = (SongObject) results.get(0).get(0);
        assertEquals("https://www.youtube.com/watch?v=Zq8_mVt5LkA", first.getVideoPath());
        assertEquals("Sing King", first.getDescription());
        // Google answered, so it replaces the cached backend.
        assertEquals("google", CachedUtils.getOptionYoutubeCached());

        // Now the cached backend answers first: the option list alone would give newpipe's rows.
        CachedUtils.setOptionYoutube("newpipe");
        assertEquals(List.of("YZq8_mVt5LkA", "YLp0aS4dG7hJ", "YWx5nB8vC1qR"), search("hello", 19, false));
    }

    @Test
    public void karaokeWordFollowsTheLanguageFoundByTheEarlierSearch() {
        // The language is identified in the background: the first Korean search still adds " karaoke",
        // the next one adds the Korean word.
        assertEquals(List.of(), search("사랑", 19, false));
        // The same keyword now finds the Korean result.
        assertEquals(List.of("YRt6yU2iO9pA"), search("사랑", 19, false));
    }

    @Test
    public void soundCloudSearchScrapesClientIdAndTrackResolvesToProgressiveStream() {
        // An empty key forces the client id to be scraped before searching; SoundCloud ids are "S"
        // plus the track number.
        CachedUtils.setClientKeySoundCloud("");
        assertEquals(List.of("S301245871", "S301245872"), search("hello", 23, false));
        assertEquals(CLIENT_ID, CachedUtils.getClientKeySoundCloud());

        // The second track's page resolves to a 128 kbps MP3 on the CDN, and an unknown track
        // resolves to null.
        String link = SoundCloudParseUtils.getLinkSC(((SongObject) results.get(0).get(1)).getVideoPath());
        assertTrue(link, link.matches("https://cf-media\\.sndcdn\\.com/[\\w-]+\\.128\\.mp3\\?.*"));
        assertNull(SoundCloudParseUtils.getLinkSC("https://soundcloud.com/nobody/missing-track"));
    }

    @Test
    public void refusedSoundCloudClientIdIsReplacedByAFreshOne() {
        // A refused key empties the first search but is replaced by the scraped one, so the next
        // search succeeds.
        CachedUtils.setClientKeySoundCloud("Ab0Ab0Ab0Ab0Ab0Ab0Ab0Ab0Ab0Ab0Ab");
        assertEquals(List.of(), search("hello", 23, false));
        assertEquals(CLIENT_ID, CachedUtils.getClientKeySoundCloud());
        assertEquals(List.of("S301245871", "S301245872"), search("hello", 23, false));
    }
}
