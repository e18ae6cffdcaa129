/*
 * Stand-in for the content server the app reaches at DataUtils.API_IP (trending, hot songs, SoundCloud
 * trending, suggestions, channels, ads, prelink, tablet update) and for the servers its prelink names
 * (channel detail, preview, suggest, song images, the update APK), which the prelink points back at this server.
 * Answers are computed from the request and stubs/standin/data; signed calls with a wrong token get 403.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.ToIntFunction;

import standin.web.media.VideoSite;

import static standin.Data.artist;
import static standin.Data.num;
import static standin.Data.songs;
import static standin.Data.str;

public final class ContentServer {
    static final String SIGN_TOKEN = "SIGN_TOKEN_PLACEHOLDER";
    static final String PRELINK_SALT = "PRELINK_SALT_PLACEHOLDER";
    static final String UPDATE_KEY = "UPDATE_KEY_PLACEHOLDER";
    static final int PAGE_SIZE = 10;
    private static HttpServer server;

    private ContentServer() {
    }

    public static synchronized void start(int port) throws IOException {
        if (server == null) server = Http.serve(port, ContentServer::handle);
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = Http.query(ex);
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        if (path.startsWith("/hanetsongimg/")) {
            String id = path.substring(14).replace(".jpg", "");
            Http.image(ex, id, Data.find("songs", "id", id) != null);
            return;
        }
        if (path.equals("/apk/" + str(Data.settings().getAsJsonObject("tablet"), "versionName") + ".apk")) {
            Http.send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(new File(Data.dir(), "update.apk").toPath()));
            return;
        }
        switch (path) {
            case "/getprelink":
                if (!Http.signed(q.get("token"), q.get("ts") + PRELINK_SALT)) break;
                Http.json(ex, 200, prelink(base, q.getOrDefault("serial", "")));
                return;
            case "/pxo/version_tablet/current":
                if (!UPDATE_KEY.equals(ex.getRequestHeaders().getFirst("keynote"))) break;
                Http.json(ex, 200, tabletUpdate(base));
                return;
            case "/getsmladv":
                JsonObject ads = new JsonObject();
                boolean ok = Http.signed(q.get("token"), q.get("ts") + SIGN_TOKEN);
                String name = q.getOrDefault("songname", "").toLowerCase();
                ads.addProperty("err", ok ? "0" : "1");
                ads.add("song", Data.array(ok ? ads(base, name) : new ArrayList<>()));
                Http.json(ex, 200, ads);
                return;
            case "/api/get_url":
                preview(ex, q);
                return;
            case "/api/get_suggest":
                Http.json(ex, 200, suggest(q.getOrDefault("type", ""), q.getOrDefault("songname", ""), q.getOrDefault("videoid", "")));
                return;
            default:
                if (!Http.signed(q.get("token"), q.get("ts") + SIGN_TOKEN)) break;
                JsonObject o = signedAnswer(path, q, base);
                if (o == null) Http.error(ex, 404, "no such path " + path);
                else Http.json(ex, 200, o);
                return;
        }
        Http.error(ex, 403, "bad token");
    }

    /** The calls signed with md5(ts + token salt); null for an unknown path. */
    static JsonObject signedAnswer(String path, Map<String, String> q, String base) {
        JsonObject o = new JsonObject();
        switch (path) {
            case "/trendversion":
                o.addProperty("version", str(Data.settings(), "trend_version"));
                return o;
            case "/gettrend": {
                List<JsonObject> l = songs(null, s -> num(s, "trend") > 0 && !"SC".equals(str(s, "source")));
                l.sort(Comparator.comparingInt(s -> num(s, "trend")));
                o.addProperty("song", trendItems(l).toString());
                return o;
            }
            case "/gethotsong": {
                List<JsonObject> l = songs(null, s -> !"SC".equals(str(s, "source")));
                o.addProperty("song", trendItems(l.subList(0, Math.min(PAGE_SIZE, l.size()))).toString());
                return o;
            }
            case "/getscsong": {
                JsonArray a = new JsonArray();
                for (JsonObject s : songs("SC", s -> true)) {
                    JsonObject i = new JsonObject();
                    i.addProperty("_id", str(s, "id"));
                    i.addProperty("songid", str(s, "id"));
                    i.addProperty("plink", "https://soundcloud.com/" + str(s, "permalink"));
                    i.addProperty("ctitle", str(s, "title"));
                    i.addProperty("cchannel", str(s, "user"));
                    i.addProperty("alink", "https://i1.sndcdn.com/artworks-" + str(s, "id") + "-large.jpg");
                    i.addProperty("wlink", "https://cdn.example/scwave/" + str(s, "id") + ".png");
                    i.addProperty("rank", String.valueOf(a.size() + 1));
                    a.add(i);
                }
                o.addProperty("song", a.toString());
                return o;
            }
            case "/getsuggestion": {
                Set<String> words = new LinkedHashSet<>();
                for (JsonObject s : songs(null, s -> true)) {
                    words.add(str(s, "title"));
                    words.add(artist(s));
                }
                JsonArray a = new JsonArray();
                words.stream().filter(w -> !w.isEmpty()).limit(20).forEach(a::add);
                o.addProperty("keyword", a.toString());
                return o;
            }
            case "/getchannel": {
                JsonArray a = new JsonArray();
                for (JsonObject c : Data.list("channels", c -> true)) {
                    boolean yt = "YT".equals(str(c, "type"));
                    JsonObject i = new JsonObject();
                    i.addProperty("channel", str(c, "name"));
                    i.addProperty("link", yt ? "https://cdn.example/channelimg/" + str(c, "id") + ".jpg" : str(c, "id"));
                    i.addProperty("type", str(c, "type"));
                    i.addProperty("url", yt ? "https://www.youtube.com/channel/" + str(c, "id") : base + "singer/" + str(c, "id"));
                    a.add(i);
                }
                o.addProperty("channel", a.toString());
                return o;
            }
            case "/getchanneldetail": {
                String channel = q.getOrDefault("channel", "");
                List<JsonObject> l = songs("YT", s -> channel.equals(str(s, "channel")));
                int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
                JsonArray items = new JsonArray();
                for (JsonObject s : l.subList(Math.min(l.size(), (page - 1) * PAGE_SIZE), Math.min(l.size(), page * PAGE_SIZE))) {
                    JsonObject i = new JsonObject();
                    i.addProperty("videoId", str(s, "id"));
                    i.addProperty("image", "https://i.ytimg.com/vi/" + str(s, "id") + "/mqdefault.jpg");
                    i.addProperty("title", str(s, "title"));
                    items.add(i);
                }
                o.add("items", items);
                o.addProperty("total song", String.valueOf(l.size()));
                o.addProperty("total page", String.valueOf((l.size() + PAGE_SIZE - 1) / PAGE_SIZE));
                return o;
            }
            default:
                return null;
        }
    }

    static JsonArray trendItems(List<JsonObject> songs) {
        JsonArray a = new JsonArray();
        for (JsonObject s : songs) {
            boolean box = "SYREVIO".equals(str(s, "source"));
            JsonObject i = new JsonObject();
            i.addProperty("_id", str(s, "id"));
            i.addProperty("ctitle", str(s, "title"));
            i.addProperty("cchannel", artist(s));
            i.addProperty("ctype", box ? "SYREVIO" : "YT");
            i.addProperty("videoId", str(s, "id"));
            i.addProperty("path", box ? str(s, "id") : "");
            i.addProperty("rank", String.valueOf(a.size() + 1));
            a.add(i);
        }
        return a;
    }

    static List<JsonObject> ads(String base, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : songs(null, s -> Data.flag(s, "ad") && str(s, "title").toLowerCase().contains(name))) {
            boolean box = "SYREVIO".equals(str(s, "source"));
            JsonObject i = new JsonObject();
            i.addProperty("ctitle", str(s, "title"));
            i.addProperty("cchannel", artist(s));
            i.addProperty("ctype", box ? "SYREVIO" : "YT");
            i.addProperty("videoid", str(s, "id"));
            i.addProperty("path", box ? str(s, "id") : "");
            i.addProperty("avatar", box ? base + "hanetsongimg/" + str(s, "id") + ".jpg" : "https://i.ytimg.com/vi/" + str(s, "id") + "/hqdefault.jpg");
            out.add(i);
        }
        return out;
    }

    /** Every server the prelink names is this one (the base URL the request came in on). */
    static JsonObject prelink(String base, String serial) {
        JsonObject tablet = Data.settings().getAsJsonObject("tablet");
        JsonObject o = new JsonObject();
        o.addProperty("err", "0");
        o.addProperty("cdnlink", base);
        o.addProperty("smartlist_domain", base);
        o.addProperty("suggest_server", base);
        o.addProperty("preview_server", base);
        o.addProperty("key_search", VendorApi.youtubeKey(serial));
        JsonObject up = new JsonObject();
        up.addProperty("link", base + "apk/" + str(tablet, "versionName") + ".apk");
        up.addProperty("version_code", str(tablet, "versionCode"));
        o.add("tab_upgrade", up);
        JsonObject download = Data.settings().getAsJsonObject("download").deepCopy();
        download.addProperty("image", base);
        o.add("download", download);
        return o;
    }

    static JsonObject tabletUpdate(String base) {
        JsonObject data = Data.settings().getAsJsonObject("tablet").deepCopy();
        data.addProperty("link", base + "apk/" + str(data, "versionName") + ".apk");
        data.addProperty("lastUpdate", System.currentTimeMillis());
        data.addProperty("upnext", "");
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    /** A known video's preview clip: its smallest stream on the video site. */
    static void preview(HttpExchange ex, Map<String, String> q) throws IOException {
        String videoId = q.getOrDefault("videoid", "");
        String url = VideoSite.previewUrl(videoId);
        if (!"preview".equals(q.get("team")) || Data.find("songs", "id", videoId) == null || url == null) {
            Http.error(ex, 404, "no video " + videoId);
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        Http.json(ex, 200, o);
    }

    /**
     * The videos related to the named song (a video, type YT, or a box song, type SYREVIO, whose id is "V" + videoid):
     * those sharing words with its name, or its channel; most shared first, never the song itself.
     */
    static JsonObject suggest(String type, String songName, String videoId) {
        String selfId = "YT".equals(type) ? videoId : "V" + videoId;
        String channel = str(Data.find("songs", "id", selfId), "channel");
        Set<String> named = words(songName);
        ToIntFunction<JsonObject> shared = s -> {
            Set<String> w = words(str(s, "title"));
            w.retainAll(named);
            return w.size() + (!channel.isEmpty() && channel.equals(str(s, "channel")) ? 1 : 0);
        };
        List<JsonObject> l = songs("YT", s -> !str(s, "id").equals(selfId) && shared.applyAsInt(s) > 0);
        l.sort(Comparator.comparingInt(shared).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject s : l.subList(0, Math.min(PAGE_SIZE, l.size()))) {
            JsonObject i = new JsonObject();
            i.addProperty("id", str(s, "id"));
            i.addProperty("title", str(s, "title"));
            i.addProperty("channel", artist(s));
            a.add(i);
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("suggest", a);
        return o;
    }

    static Set<String> words(String text) {
        Set<String> w = new HashSet<>(Arrays.asList(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")));
        w.remove("");
        return w;
    }
}
