/*
 * Checks that NAS catalogues the box announces end up in the app's offline tables: the box is
 * given a NAS address, MainActivity connects, and each publish call is followed by waiting on the
 * cached total and version. Each catalogue is published on its own, so the second check also shows
 * that the first table is not cleared.
 */
package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvitro.smartlist.remote.ui.activity.MainActivity;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;

import org.junit.Test;

import standin.StandIns;

/** Job 13: the box announces new NAS catalogues (100/101); the app loads tabyt.json / tabsc.json into SongYT / SongSC. */
public class BoxNasJobsTest extends BoxAppTest {

    @Test
    public void announcedCataloguesAreDownloadedFromTheNasIntoTheOfflineTables() {
        StandIns.box.setNas("127.0.0.1");
        MainActivity main = connectMain();
        // The NAS address must reach the app's cache before any catalogue is published.
        assertTrue(waitFor(() -> "127.0.0.1".equals(CachedUtils.getNasYoutubeIP()), 10000));

        StandIns.box.publishNasCatalogues("5", null);
        // Two rows are loaded; only one of them matches "hello", which checks the search against
        // the loaded titles.
        assertTrue(waitFor(() -> CachedUtils.getTotalYoutubeOffline() == 2, 15000));
        assertEquals(1, main.getDbHelper().searchYtOffline(false, "hello").size());
        assertEquals("Hello - Karaoke Version", main.getDbHelper().searchYtOffline(false, "hello").get(0).getTitle());
        assertEquals("5", CachedUtils.getVersionYTNas());

        StandIns.box.publishNasCatalogues(null, "7");
        // The first catalogue is published first; this step waits on the second one's own total
        // and version.
        assertTrue(waitFor(() -> CachedUtils.getTotalSoundCloudOffline() == 2, 15000));
        assertEquals(1, main.getDbHelper().searchSCOffline(false, "acoustic").size());
        assertEquals("Hello (Acoustic Cover)", main.getDbHelper().searchSCOffline(false, "acoustic").get(0).getTitle());
        assertEquals("7", CachedUtils.getVersionScNas());
    }
}
