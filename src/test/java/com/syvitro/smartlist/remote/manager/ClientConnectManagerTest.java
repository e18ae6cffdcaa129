/*
 * Drives ClientConnectManager over a real socket against an in-process KaraokeBox. Before the
 * manager is made, the fake Wi-Fi's DHCP gateway is pointed at loopback, and the box is started.
 * Listener callbacks arrive off the test thread: connects and disconnects release semaphores, and
 * messages go into a queue that next() drains with timeouts. Teardown stops the manager before the
 * box.
 */
package com.syvitro.smartlist.remote.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.google.gson.Gson;
import com.syrevio.socket.hanetinterface.ISyrevioMessageListener;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.object.SyncDataObject;
import com.syvitro.smartlist.remote.widget.utils.Base64Utils;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import standin.box.KaraokeBox;

@RunWith(RobolectricTestRunner.class)
public class ClientConnectManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private KaraokeBox box;
    private ClientConnectManager manager;
    /**
     * Every message in arrival order; next() consumes from the front.
     */
    private final BlockingQueue<String> lines = new LinkedBlockingQueue<>();
    /**
     * Both semaphores start at zero and each callback adds one permit, so every tryAcquire matches
     * one event.
     */
    private final Semaphore connected = new Semaphore(0);
    private final Semaphore disconnected = new Semaphore(0);

    /** Records what the app receives and, like MainActivity, retries after a disconnect. */
    private final ISyrevioMessageListener listener = new ISyrevioMessageListener() {
        @Override
        public void onConnected(String host, int port) {
            connected.release();
        }

        @Override
        public void onMessageReceived(String message) {
            lines.add(message);
        }

        @Override
        public void onDisconnect() {
            // The retry is queued before the test thread is released.
            // droppedLinkReconnectsAfterDelay runs it by advancing the main looper one second;
            // failedConnectReportsDisconnect never advances it.
            manager.startRemoteWithDelay(this);
            disconnected.release();
        }
    };

    @Before
    public void setUp() throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F; // 127.0.0.1, little-endian as Android stores it
        shadowOf(wifi).setDhcpInfo(dhcp);
        box = new KaraokeBox(tmp.newFolder("datas"), tmp.newFolder("usb"));
        box.start();
        // The activity is only built, not created, which is all the manager's constructor is
        // given.
        manager = new ClientConnectManager(Robolectric.buildActivity(BaseActivity.class).get());
    }

    @After
    public void tearDown() {
        manager.stopRemote();
        box.stop();
    }

    /**
     * Lines without the prefix are discarded. Each poll may wait 5 s, so unrelated traffic
     * lengthens the total wait. Example: "6:56|abc" with prefix "6:" gives "56|abc".
     */
    private String next(String prefix) throws InterruptedException {
        for (String line; (line = lines.poll(5, TimeUnit.SECONDS)) != null; ) {
            if (line.startsWith(prefix)) return line.substring(prefix.length());
        }
        throw new AssertionError("no " + prefix + " line from the box");
    }

    @Test
    public void connectsGetsStateAndSelectedSongComesBackAsQueueChange() throws Exception {
        manager.startConnect(listener);
        assertTrue(connected.tryAcquire(5, TimeUnit.SECONDS));
        assertTrue(manager.isConnect());
        // The "77:" value is a positive number; the reconnect test shows it changes from one
        // connection to the next.
        assertTrue(Integer.parseInt(next("77:")) > 0);
        // The "1:" state is compressed JSON, decompressed and parsed; a fresh box has no songs.
        SyncDataObject state = new Gson().fromJson(StringUtils.decompress(next("1:")), SyncDataObject.class);
        assertTrue(state.getListSongObjects().isEmpty());

        SongObject song = new SongObject();
        song.setId("V1001");
        song.setFullName("Song one");
        // Command 3 carries the Base64 of the song's toString; sendCommand reporting true means it
        // was written while connected.
        assertTrue(manager.sendCommand(3, Base64Utils.encode(song.toString())));

        // The box answers with "6:" holding "56", a '|' and the compressed JSON of the queued
        // song, and its own queue now holds "V1001".
        String[] change = next("6:").split("\\|");
        assertEquals("56", change[0]);
        SongObject queued = new Gson().fromJson(StringUtils.decompress(change[1]), SongObject.class);
        assertEquals("Song one", queued.getFullName());
        assertEquals(Collections.singletonList("V1001"), box.getQueueIds());
    }

    @Test
    public void droppedLinkReconnectsAfterDelay() throws Exception {
        manager.startConnect(listener);
        assertTrue(connected.tryAcquire(5, TimeUnit.SECONDS));
        String firstPort = next("77:");
        box.dropClients();
        assertTrue(disconnected.tryAcquire(5, TimeUnit.SECONDS));
        assertFalse(manager.isConnect());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(connected.tryAcquire(5, TimeUnit.SECONDS));
        assertTrue(manager.isConnect());
        // A new session gives a different "77:" value, and the box counts two connections.
        assertNotEquals(firstPort, next("77:"));
        assertEquals(2, box.getConnectionCount());
    }

    @Test
    public void failedConnectReportsDisconnect() throws Exception {
        // With the box down the connect fails and onDisconnect fires; 10 s allows for the failed
        // attempt.
        box.stop();
        manager.startConnect(listener);
        assertTrue(disconnected.tryAcquire(10, TimeUnit.SECONDS));
        assertFalse(manager.isConnect());
    }
}
