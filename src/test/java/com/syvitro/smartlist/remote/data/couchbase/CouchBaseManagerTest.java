/*
 * Tests CouchBaseManager's queries, storage and replication against real database files: setUp
 * copies the two catalogue files from a BoxDatabases folder into a temporary PlayXOne/datas tree,
 * each test opens the manager on that root, and tearDown closes it. The manager is one shared
 * instance, so tearDown must close it for the next test's open to succeed. The last test starts a
 * SyncGateway over the same BoxDatabases, adds a document on that side and waits for it to be
 * queryable through the manager.
 */
package com.syvitro.smartlist.remote.data.couchbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.syvitro.smartlist.remote.object.SearchObject;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.box.BoxDatabases;
import standin.box.SyncGateway;

@RunWith(RobolectricTestRunner.class)
public class CouchBaseManagerTest {
    /**
     * Gives each test fresh folders that are removed afterwards, so files copied or changed by one
     * test never reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context context;
    private BoxDatabases box;
    private File root;
    /**
     * Shared instance from getInstance; it keeps its open state between tests unless closed.
     */
    private CouchBaseManager manager;

    /** The phone's data folder holds the box's database files, as after a download over port 8787. */
    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        manager = CouchBaseManager.getInstance();
        box = new BoxDatabases(tmp.newFolder("box"));
        root = tmp.newFolder("PlayXOne");
        File datas = new File(root, "datas");
        datas.mkdirs();
        // Both files are copied before any test opens the manager, so each test starts from the
        // same box contents.
        for (String name : new String[]{"karaoke.cblite", "karaoke_download.cblite"}) {
            Files.write(new File(datas, name).toPath(), box.read(name));
        }
    }

    @After
    public void tearDown() {
        // Closing the shared instance lets the next test open it again; a second open while open
        // returns false, as the newest-songs test shows.
        manager.closeDatabase();
        box.close();
    }

    /**
     * Keeps list order, so tests can assert an exact order or compare as a set when order is not
     * fixed.
     */
    private static List<String> ids(List<SyrevioDataObject> list) {
        List<String> ids = new ArrayList<>();
        for (SyrevioDataObject o : list) ids.add(o.getId());
        return ids;
    }

    @Test
    public void openFailsWithoutCatalogueFile() {
        // Without the catalogue file open returns false and the manager is not marked as
        // initialised.
        assertTrue(new File(root, "datas/karaoke.cblite").delete());
        assertFalse(manager.openDatabase(context, root.getPath(), null, true));
        assertFalse(manager.isInitDone());
    }

    @Test
    public void newestSongsComeFromDownloadsFirstAndSkipHiddenOnes() {
        assertTrue(manager.openDatabase(context, root.getPath(), null, true));
        // A repeated open on an already open manager returns false.
        assertFalse(manager.openDatabase(context, root.getPath(), null, true));

        // Type -1 with limit 20 gives seven songs: the download V2001 first, the rest compared as
        // a set because their order is not asserted.
        List<String> newest = ids(manager.getNewestDatas(-1, 20));
        assertEquals("V2001", newest.get(0));
        assertEquals(new HashSet<>(Arrays.asList("V2001", "V1001", "V1002", "V1003", "V1004", "V1005", "V1006")), new HashSet<>(newest));
        assertEquals(7, newest.size());

        // Type -2 lists the singers 101, 102 and 103 in any order.
        assertEquals(new HashSet<>(Arrays.asList("101", "102", "103")), new HashSet<>(ids(manager.getSingerDatas(-2, 20))));
    }

    @Test
    public void searchByNameFindsExactThenPrefixMatches() {
        assertTrue(manager.openDatabase(context, root.getPath(), null, true));
        SearchObject search = new SearchObject();
        search.keyword = "HELLO";
        // The keyword is also given one letter per element in data.
        search.data = new String[]{"H", "E", "L", "L", "O"};

        // Asserted as an ordered list: V1001 comes before V1005.
        assertEquals(Arrays.asList("V1001", "V1005"), ids(manager.findSyrevioDataObjects(search, 20, false)));

        SearchObject inside = new SearchObject();
        inside.keyword = "YOU";
        inside.data = new String[]{"Y", "O", "U"};
        // Both songs match YOU; their order is not asserted.
        assertEquals(new HashSet<>(Arrays.asList("V1002", "V1003")), new HashSet<>(ids(manager.findSyrevioDataObjects(inside, 20, false))));
    }

    @Test
    public void songsOfSingerIncludeSharedSongsAndDownloads() {
        assertTrue(manager.openDatabase(context, root.getPath(), null, true));

        List<String> songs = ids(manager.getSongOfSingers("101", 0, 20));
        // The download song leads; the shared songs V1001, V1002 and V1006 follow in any order,
        // each marked "singer" by getSelectFrom, and an unknown singer gives an empty list.
        assertEquals("V2001", songs.get(0));
        assertEquals(new HashSet<>(Arrays.asList("V2001", "V1001", "V1002", "V1006")), new HashSet<>(songs));
        assertEquals("singer", manager.getSongOfSingers("101", 0, 20).get(0).getSelectFrom());
        assertTrue(manager.getSongOfSingers("999", 0, 20).isEmpty());
    }

    @Test
    public void storedSongIsFoundByIdAndListedNewest() {
        assertTrue(manager.openDatabase(context, root.getPath(), null, true));
        SongObject song = new SongObject("V9001", -1, "Zebra Dance", "ZD", "ZEBRADANCE");
        song.setVideoPath("/mnt/storage/karaoke/V9001.mp4");
        song.setSingerIds(new String[]{"103"});

        // The test relies on this insert returning exactly 2.
        assertEquals(2, manager.addSyrevioMidiDocument(song));

        SyrevioDataObject found = manager.getDataWithId(-1, "V9001");
        assertNotNull(found);
        assertEquals("Zebra Dance", found.getFullName());
        // The stored song must head the newest list and be listed under singer 103, while an
        // unknown id gives null.
        assertEquals("V9001", ids(manager.getNewestDatas(-1, 20)).get(0));
        assertTrue(ids(manager.getSongOfSingers("103", 0, 20)).contains("V9001"));
        assertNull(manager.getDataWithId(-1, "V0000"));
    }

    @Test
    public void songAddedOnBoxReachesAppThroughSyncGateway() throws Exception {
        // Sets the same Wi-Fi DHCP gateway as AppTest before the SyncGateway starts over the box
        // databases.
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f;
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        SyncGateway gateway = new SyncGateway(box, "YOUR_SYNC_USER", "YOUR_SYNC_PASSWORD").start();
        try {
            CountDownLatch changed = new CountDownLatch(1);
            // The listener releases the latch on its first call, which the test takes as the sign
            // that a change arrived.
            assertTrue(manager.openDatabase(context, root.getPath(), event -> changed.countDown(), false));
            Map<String, Object> doc = new HashMap<>();
            doc.put("t", -1);
            doc.put("id", "V3001");
            doc.put("f", "Night Train");
            doc.put("s", "NIGHTTRAIN|NT");
            doc.put("iS", "102");
            doc.put("d", "/mnt/storage/karaoke/V3001.mp4");
            // The document goes into the download database on the gateway side; its "f" value is
            // what getFullName must return later.
            box.putDocument(BoxDatabases.DOWNLOAD, doc);

            // Waits up to 30 s for the first change event.
            assertTrue(changed.await(30, TimeUnit.SECONDS));
            SyrevioDataObject found = null;
            // The change event can come before the document is queryable, so this polls up to 100
            // times, 100 ms apart, about 10 s.
            for (int i = 0; i < 100 && found == null; i++) {
                found = manager.getDataWithId(-1, "V3001");
                if (found == null) Thread.sleep(100);
            }
            assertNotNull(found);
            assertEquals("Night Train", found.getFullName());
        } finally {
            manager.closeDatabase();
            gateway.stop();
        }
    }
}
