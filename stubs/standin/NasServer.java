/*
 * Stand-in for the venue NAS: port 9999 /get_song_list (favourites, signed md5(ts + salt + serial)) and
 * port 8888 /data_nas/tabyt.json, /data_nas/tabsc.json (offline YouTube and SoundCloud lists) plus the image
 * folders /song_images, /singer_images, /youtube_datas, /soundcloud_datas. All from stubs/standin/data.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.Map;

import static standin.Data.artist;
import static standin.Data.songs;
import static standin.Data.str;

public final class NasServer {
    public static final int FILES_PORT = 8888;
    public static final int API_PORT = 9999;
    static final String NAS_SALT = "NAS_SALT_PLACEHOLDER";
    private static HttpServer files;
    private static HttpServer api;

    private NasServer() {
    }

    public static synchronized void start() throws IOException {
        if (files != null) return;
        files = Http.serve(FILES_PORT, NasServer::files);
        api = Http.serve(API_PORT, NasServer::api);
    }

    public static synchronized void stop() {
        if (files != null) {
            files.stop(0);
            api.stop(0);
        }
        files = null;
        api = null;
    }

    static void api(HttpExchange ex) throws IOException {
        Map<String, String> q = Http.query(ex);
        if (!ex.getRequestURI().getPath().equals("/get_song_list")) {
            Http.error(ex, 404, "no such path");
            return;
        }
        if (!Http.signed(q.get("token"), q.get("ts") + NAS_SALT + q.get("serial"))) {
            Http.error(ex, 403, "bad token");
            return;
        }
        String images = "http://" + Http.host(ex) + ":" + FILES_PORT + "/";
        JsonArray data = new JsonArray();
        for (JsonObject s : songs(null, s -> Data.flag(s, "fav") && !"SC".equals(str(s, "source")))) {
            boolean box = "SYREVIO".equals(str(s, "source"));
            JsonObject i = new JsonObject();
            i.addProperty("id", str(s, "id"));
            i.addProperty("title", str(s, "title"));
            i.addProperty("channel", artist(s));
            i.addProperty("source", box ? "SYREVIO" : "YOUTUBE");
            i.addProperty("syrevio_id", box ? str(s, "id") : "");
            i.addProperty("img", images + (box ? "song_images/" : "youtube_datas/") + str(s, "id") + ".jpg");
            data.add(i);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("message", "ok");
        Http.json(ex, 200, o);
    }

    static void files(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".jpg", "");
        JsonObject o = new JsonObject();
        if (path.equals("/data_nas/tabyt.json")) {
            JsonArray a = new JsonArray();
            for (JsonObject s : songs("YT", s -> true)) {
                JsonObject i = new JsonObject();
                i.addProperty("id", str(s, "id"));
                i.addProperty("title", str(s, "title"));
                i.addProperty("channel", artist(s));
                a.add(i);
            }
            o.add("song", a);
            Http.json(ex, 200, o);
        } else if (path.equals("/data_nas/tabsc.json")) {
            JsonArray a = new JsonArray();
            for (JsonObject s : songs("SC", s -> true)) {
                JsonObject i = new JsonObject();
                i.addProperty("songid", str(s, "id"));
                i.addProperty("title", str(s, "title"));
                i.addProperty("username", str(s, "user"));
                i.addProperty("artlink", "http://" + Http.host(ex) + ":" + FILES_PORT + "/soundcloud_datas/a" + str(s, "id") + ".jpg");
                i.addProperty("plink", "https://soundcloud.com/" + str(s, "permalink"));
                i.addProperty("wavelink", "https://cdn.example/scwave/" + str(s, "id") + ".png");
                a.add(i);
            }
            o.add("soundcloud", a);
            Http.json(ex, 200, o);
        } else if (path.startsWith("/song_images/") || path.startsWith("/youtube_datas/")) {
            Http.image(ex, name, Data.find("songs", "id", name) != null);
        } else if (path.startsWith("/soundcloud_datas/a")) {
            Http.image(ex, name, Data.find("songs", "id", name.substring(1)) != null);
        } else if (path.startsWith("/singer_images/")) {
            Http.image(ex, name, Data.find("singers", "id", name) != null);
        } else {
            Http.error(ex, 404, "no such file " + path);
        }
    }
}
