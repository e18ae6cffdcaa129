/*
 * Checks the menu's "Sync data" flow on the connected main screen: syncFromMenu opens the menu
 * item and confirms the dialog, then the tests watch the sent lines, the files in the data folder
 * and the manager's state. One test starts with nothing on the phone and ends with replication of
 * a newly added song; the other starts with copies matching the box and expects only the
 * up-to-date toast.
 */
package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import standin.StandIns;

/** Job 12: menu "Sync data" compares the box's database md5s, downloads what changed and replicates. */
public class BoxSyncJobsTest extends BoxAppTest {

    /**
     * The menu item opens the confirmation dialog, so its Yes button must be clicked before
     * anything is sent.
     */
    private static void syncFromMenu(MainActivity main) {
        menu(main, R.id.action_sync_data);
        dialog().findViewById(R.id.item_dialog_title_btn_yes).performClick();
    }

    @Test
    public void syncDownloadsBoxDatabasesOpensThemAndReplicatesNewSongs() throws Exception {
        MainActivity main = connectMain();
        // Before any sync there is no database, so the manager is not initialised.
        assertFalse(main.mCouchBaseMng.isInitDone());

        syncFromMenu(main);
        // A line starting with "2:" is sent first; the manager must then be opened within 30 s.
        assertTrue(waitFor(() -> sent().stream().anyMatch(l -> l.startsWith("2:")), 10000));
        assertTrue(waitFor(() -> main.mCouchBaseMng.isInitDone(), 30000));
        // Each checks file must hold exactly the bytes served for the matching catalogue file.
        assertArrayEquals(StandIns.databases.read("karaoke.cblite"), Files.readAllBytes(new File(datas(), "checks.dat").toPath()));
        assertArrayEquals(StandIns.databases.read("karaoke_download.cblite"), Files.readAllBytes(new File(datas(), "checks_download.dat").toPath()));
        assertEquals("Hello", main.mCouchBaseMng.getDataWithId(-1, "V1001").getFullName());

        Map<String, Object> song = new HashMap<>();
        song.put("t", -1);
        song.put("id", "V2100");
        song.put("f", "Brand New Day");
        song.put("s", "BRANDNEWDAY|BND");
        song.put("iS", "101");
        song.put("d", "/mnt/storage/karaoke/V2100.mp4");
        // Added on the box after sync; it can only reach the app through replication.
        StandIns.databases.putDocument("karaoke_download", song);
        assertTrue(waitFor(() -> main.mCouchBaseMng.getDataWithId(-1, "V2100") != null, 30000));
        assertEquals("Brand New Day", main.mCouchBaseMng.getDataWithId(-1, "V2100").getFullName());
    }

    @Test
    public void syncWithUnchangedDatabasesDownloadsNothing() throws Exception {
        // Both checks files are written identical to the box files before connecting, so the
        // compared databases all match.
        copyBoxDatabases();
        File datas = datas();
        for (String name : new String[]{"karaoke", "karaoke_download"}) {
            Files.write(new File(datas, name.replace("karaoke", "checks") + ".dat").toPath(), StandIns.databases.read(name + ".cblite"));
        }
        // A download would be copied over checks.dat; the database file itself changes when Couchbase opens it.
        long written = new File(datas, "checks.dat").lastModified();
        MainActivity main = connectMain();

        syncFromMenu(main);
        String upToDate = main.getString(R.string.info_synchonize_updated);
        assertTrue(waitFor(() -> upToDate.equals(ShadowToast.getTextOfLatestToast()), 15000));
        // An unchanged modification time shows nothing was copied over checks.dat.
        assertEquals(written, new File(datas, "checks.dat").lastModified());
    }
}
