/*
 * Starts every stand-in this machine plays for the app, all on 127.0.0.1: the karaoke box (a device: command
 * port 1989, control port 1890, database files on 8787, sync gateway on 55000, its USB stick being
 * stubs/standin/data/usb) and the web stand-ins (WebStandIns, with the video site and SoundCloud).
 */
package standin;

import java.io.File;
import java.io.IOException;

import standin.box.BoxDatabases;
import standin.box.BoxHttpServer;
import standin.box.KaraokeBox;
import standin.box.SyncGateway;
import standin.web.media.MediaSites;

public final class StandIns {
    public static BoxDatabases databases;
    public static KaraokeBox box;
    private static BoxHttpServer boxHttp;
    private static SyncGateway gateway;

    private StandIns() {
    }

    /** workDir receives the box's database files. */
    public static synchronized void startAll(File workDir) throws Exception {
        MediaSites.register();
        WebStandIns.startAll();
        databases = new BoxDatabases(new File(workDir, "box"));
        boxHttp = new BoxHttpServer(databases).start();
        gateway = new SyncGateway(databases, "YOUR_SYNC_USER", "YOUR_SYNC_PASSWORD").start();
        box = new KaraokeBox(databases.getDirectory(), new File(Data.dir(), "usb"));
        box.start();
    }

    public static synchronized void stopAll() {
        if (box != null) box.stop();
        if (gateway != null) gateway.stop();
        if (boxHttp != null) boxHttp.stop();
        if (databases != null) databases.close();
        WebStandIns.stopAll();
        box = null;
        gateway = null;
        boxHttp = null;
        databases = null;
    }
}
