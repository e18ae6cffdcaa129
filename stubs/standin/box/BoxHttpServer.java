/*
 * Stand-in for the karaoke box's HTTP file server (port 8787): /datas/karaoke.cblite and
 * /datas/karaoke_download.cblite from BoxDatabases, and song/singer images under /datas/[auto_sync/]song_images/
 * and /datas/[auto_sync/]singer_images/ (a placeholder PNG for each known song or singer id).
 */
package standin.box;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import standin.Http;

/**
 * Serves BoxDatabases' two .cblite files under /datas/, hands image requests to Http.image with
 * the extensionless id and whether BoxDatabases knows it, and answers other paths 404.
 */
public class BoxHttpServer {
    public static final int PORT = 8787;

    private final BoxDatabases mDatabases;
    private HttpServer mServer;

    public BoxHttpServer(BoxDatabases databases) {
        mDatabases = databases;
    }

    public synchronized BoxHttpServer start(int port) throws IOException {
        if (mServer == null) mServer = Http.serve(port, this::handle);
        return this;
    }

    public BoxHttpServer start() throws IOException {
        return start(PORT);
    }

    public synchronized void stop() {
        if (mServer != null) mServer.stop(0);
        mServer = null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] parts = path.replaceFirst("^/datas/(auto_sync/)?", "").split("/");
        if (!path.startsWith("/datas/")) {
            Http.error(ex, 404, path);
        } else if (parts.length == 1 && (parts[0].equals("karaoke.cblite") || parts[0].equals("karaoke_download.cblite"))) {
            Http.send(ex, 200, "application/octet-stream", mDatabases.read(parts[0]));
        } else if (parts.length == 2 && (parts[0].equals("song_images") || parts[0].equals("singer_images"))) {
            String id = parts[1].replaceFirst("\\.[^.]*$", "");
            Http.image(ex, id, mDatabases.hasItem(id));
        } else {
            Http.error(ex, 404, path);
        }
    }
}
