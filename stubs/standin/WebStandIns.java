/*
 * One switch for all server stand-ins of this package: the internet front (WebHosts, ports 80/443) with the
 * vendor API and the image CDNs, the content server (port of -Dsmartlist.api_ip, default 2240), the NAS
 * (8888, 9999), the QR package service (8069) and the box REST API (8088). Run as a main, it serves until killed.
 */
package standin;

import java.io.IOException;
import java.net.URI;

import standin.web.WebHosts;

public final class WebStandIns {
    /** Image CDNs the app loads pictures from; the path names a song, singer or channel. */
    static final String[] CDN_HOSTS = {"cdn.example", "img-storage.example", "s3south.storage.com.vn", "i.ytimg.com",
            "img.youtube.com", "i1.sndcdn.com"};

    private WebStandIns() {
    }

    public static synchronized void startAll() throws IOException {
        VendorApi.register();
        for (String host : CDN_HOSTS) {
            WebHosts.registerDefault(host, ex -> {
                String path = ex.getRequestURI().getPath();
                boolean known = false;
                for (String file : new String[]{"songs", "singers", "channels"}) {
                    known |= !Data.list(file, o -> path.contains(Data.str(o, "id"))).isEmpty();
                }
                Http.image(ex, path, known);
            });
        }
        WebHosts.start();
        ContentServer.start(contentPort());
        NasServer.start();
        LanServices.start();
    }

    public static synchronized void stopAll() {
        WebHosts.stop();
        ContentServer.stop();
        NasServer.stop();
        LanServices.stop();
    }

    /** The port of the content server address the app is given (-Dsmartlist.api_ip), else 2240. */
    public static int contentPort() {
        int port = URI.create(System.getProperty("smartlist.api_ip", "http://127.0.0.1:2240/")).getPort();
        return port > 0 ? port : 2240;
    }

    public static void main(String[] args) throws Exception {
        startAll();
        System.out.println("stand-ins running");
        Thread.currentThread().join();
    }
}
