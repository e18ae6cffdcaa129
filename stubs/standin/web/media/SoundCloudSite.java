/*
 * Test stand-in for SoundCloud (no real service), computed from the tracks and client id in
 * stubs/standin/data/media.json and the request:
 *  soundcloud.com       the home page, which loads the web app from asset scripts;
 *  a-v2.sndcdn.com      those scripts, the last one holding the client id;
 *  api-v2.soundcloud.com  /search/tracks, /resolve and /media/.../stream/{hls,progressive}, each
 *                       refused (401) without the right client_id.
 */
package standin.web.media;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.Http;

public final class SoundCloudSite {
    static final String API = "https://api-v2.soundcloud.com/";
    private static final int SCRIPTS = 3;

    private SoundCloudSite() {
    }

    private static JsonObject sc() {
        return MediaSites.data().getAsJsonObject("soundcloud");
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        Http.send(ex, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static String script(int i) {
        return i + "-" + Integer.toHexString((sc().get("clientId").getAsString() + i).hashCode()) + ".js";
    }

    /** soundcloud.com */
    public static void home(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/")) {
            send(ex, 404, "text/html", "<html><body>Not found</body></html>");
            return;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>SoundCloud</title></head><body><div id=\"app\"></div>\n");
        for (int i = 0; i < SCRIPTS; i++) {
            html.append("<script crossorigin src=\"https://a-v2.sndcdn.com/assets/").append(script(i)).append("\"></script>\n");
        }
        send(ex, 200, "text/html", html.append("</body></html>").toString());
    }

    /** a-v2.sndcdn.com */
    public static void assets(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        for (int i = 0; i < SCRIPTS; i++) {
            if (path.equals("/assets/" + script(i))) {
                String js = "(self.webpackChunk=self.webpackChunk||[]).push([[" + i + "],{" + (i * 7 + 11) + ":function(e,t,n){";
                js += i == SCRIPTS - 1 ? "var r={env:\"production\",client_id:\"" + sc().get("clientId").getAsString() + "\",api_host:\"api-v2.soundcloud.com\"};e.exports=r}}]);"
                        : "e.exports=function(){return " + i + "}}}]);";
                send(ex, 200, "application/javascript", js);
                return;
            }
        }
        send(ex, 404, "text/plain", "");
    }

    /** api-v2.soundcloud.com */
    public static void api(HttpExchange ex) throws IOException {
        Map<String, String> q = Http.query(ex);
        String path = ex.getRequestURI().getPath();
        if (!sc().get("clientId").getAsString().equals(q.get("client_id"))) {
            send(ex, 401, "application/json", "");
        } else if (path.equals("/search/tracks") && q.containsKey("q")) {
            send(ex, 200, "application/json", search(q).toString());
        } else if (path.equals("/resolve") && find("permalink_url", q.get("url")) != null) {
            send(ex, 200, "application/json", find("permalink_url", q.get("url")).toString());
        } else if (path.matches("/media/soundcloud:tracks:\\d+/[0-9a-f-]+/stream/(hls|progressive)")) {
            String[] parts = path.split("/");
            JsonObject track = find("id", parts[2].substring("soundcloud:tracks:".length()));
            if (track == null || !track.toString().contains(path)) {
                send(ex, 404, "application/json", "");
                return;
            }
            String key = Base64.getUrlEncoder().withoutPadding().encodeToString(UUID.nameUUIDFromBytes(path.getBytes(StandardCharsets.UTF_8)).toString().getBytes(StandardCharsets.UTF_8));
            JsonObject url = new JsonObject();
            // Real stream URLs are signed per request and expire; these depend only on the path,
            // so the same request always yields the same URL.
            url.addProperty("url", parts[5].equals("progressive")
                    ? "https://cf-media.sndcdn.com/" + key + ".128.mp3?Policy=standin&Signature=" + key.hashCode() + "&Key-Pair-Id=APKASTANDIN"
                    : "https://cf-hls-media.sndcdn.com/playlist/" + key + ".128.mp3/playlist.m3u8?Policy=standin");
            send(ex, 200, "application/json", url.toString());
        } else {
            send(ex, 404, "application/json", "");
        }
    }

    private static JsonObject search(Map<String, String> q) {
        int limit = Integer.parseInt(q.getOrDefault("limit", "10"));
        int offset = Integer.parseInt(q.getOrDefault("offset", "0"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : sc().getAsJsonArray("tracks")) {
            JsonObject t = e.getAsJsonObject();
            if (MediaSites.matches(q.get("q"), t.get("title").getAsString() + " " + t.get("user").getAsString())) {
                found.add(track(t));
            }
        }
        JsonArray collection = new JsonArray();
        found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size())).forEach(collection::add);
        JsonObject result = new JsonObject();
        result.add("collection", collection);
        result.addProperty("total_results", found.size());
        result.addProperty("query_urn", "soundcloud:search:" + Integer.toHexString(q.get("q").hashCode()));
        if (offset + limit < found.size()) {
            result.addProperty("next_href", API + "search/tracks?q=" + URLEncoder.encode(q.get("q"), StandardCharsets.UTF_8)
                    + "&limit=" + limit + "&offset=" + (offset + limit));
        }
        return result;
    }

    private static JsonObject find(String key, String value) {
        for (JsonElement e : sc().getAsJsonArray("tracks")) {
            JsonObject t = track(e.getAsJsonObject());
            if (t.get(key).getAsString().equals(value)) {
                return t;
            }
        }
        return null;
    }

    /** The API's view of a catalog track. */
    private static JsonObject track(JsonObject t) {
        String id = t.get("id").getAsString();
        // The real API's track object has many more fields; this one gives only those added below.
        JsonObject o = new JsonObject();
        o.addProperty("id", t.get("id").getAsLong());
        o.addProperty("kind", "track");
        o.addProperty("title", t.get("title").getAsString());
        o.addProperty("description", t.get("description").getAsString());
        o.addProperty("duration", t.get("seconds").getAsLong() * 1000);
        o.addProperty("permalink_url", "https://soundcloud.com/" + t.get("userPermalink").getAsString() + "/" + t.get("permalink").getAsString());
        o.addProperty("artwork_url", "https://i1.sndcdn.com/artworks-" + id + "-large.jpg");
        JsonObject user = new JsonObject();
        user.addProperty("username", t.get("user").getAsString());
        user.addProperty("permalink", t.get("userPermalink").getAsString());
        o.add("user", user);
        JsonArray transcodings = new JsonArray();
        for (String protocol : new String[]{"hls", "progressive"}) {
            JsonObject format = new JsonObject();
            format.addProperty("protocol", protocol);
            format.addProperty("mime_type", "audio/mpeg");
            JsonObject tc = new JsonObject();
            tc.addProperty("url", API + "media/soundcloud:tracks:" + id + "/" + UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8)) + "/stream/" + protocol);
            tc.addProperty("preset", "mp3_1_0");
            tc.add("format", format);
            transcodings.add(tc);
        }
        JsonObject media = new JsonObject();
        media.add("transcodings", transcodings);
        o.add("media", media);
        return o;
    }
}
