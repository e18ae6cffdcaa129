/*
 * Test stand-in for the video site (www.youtube.com; no real service): the results page with its
 * embedded ytInitialData, the search continuation API and the player API, all computed from the
 * videos in stubs/standin/data/media.json and the request. A search finds the videos whose title or
 * channel holds every word of the query; the restricted mode cookie (PREF=f2=8000000) hides
 * restricted videos.
 */
package standin.web.media;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import standin.Http;

public class VideoSite implements HttpHandler {
    static final int PAGE_SIZE = 3;
    private static final String RESTRICTED_COOKIE = "PREF=f2=8000000";

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        boolean restricted = cookie != null && cookie.contains(RESTRICTED_COOKIE);
        if (path.equals("/results") && Http.query(ex).containsKey("search_query")) {
            JsonObject data = new JsonObject();
            data.add("contents", wrap("sectionListRenderer", wrap("contents", sections(Http.query(ex).get("search_query"), 0, restricted))));
            html(ex, 200, "<!DOCTYPE html><html><head><title>YouTube</title></head><body>"
                    + "<script nonce=\"standin\">var ytInitialData = " + data + ";</script></body></html>");
        } else if (path.equals("/youtubei/v1/search") && "POST".equals(ex.getRequestMethod())) {
            String[] token = new String(Base64.getUrlDecoder().decode(body(ex).get("continuation").getAsString()), StandardCharsets.UTF_8).split("\n", 2);
            JsonObject action = wrap("appendContinuationItemsAction", wrap("continuationItems", sections(token[1], Integer.parseInt(token[0]), restricted)));
            JsonArray commands = new JsonArray();
            commands.add(action);
            Http.json(ex, 200, wrap("onResponseReceivedCommands", commands));
        } else if (path.equals("/youtubei/v1/player") && "POST".equals(ex.getRequestMethod())) {
            Http.json(ex, 200, player(body(ex).get("videoId").getAsString()));
        } else {
            html(ex, 404, "<html><body>404 Not Found</body></html>");
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        return JsonParser.parseString(Http.body(ex)).getAsJsonObject();
    }

    private static void html(HttpExchange ex, int code, String page) throws IOException {
        Http.send(ex, code, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject text(String s) {
        JsonObject o = new JsonObject();
        o.addProperty("simpleText", s);
        return o;
    }

    private static JsonObject runs(String s) {
        JsonObject run = new JsonObject();
        run.addProperty("text", s);
        JsonArray runs = new JsonArray();
        runs.add(run);
        return wrap("runs", runs);
    }

    /** One page of results from offset: an item section, then a continuation when more remain. */
    private static JsonArray sections(String query, int offset, boolean restricted) {
        List<JsonObject> found = MediaSites.videos(query, v -> !(restricted && v.has("restricted") && v.get("restricted").getAsBoolean()));
        JsonArray items = new JsonArray();
        for (JsonObject v : found.subList(Math.min(offset, found.size()), Math.min(offset + PAGE_SIZE, found.size()))) {
            items.add(wrap("videoRenderer", renderer(v)));
        }
        JsonArray sections = new JsonArray();
        sections.add(wrap("itemSectionRenderer", wrap("contents", items)));
        if (offset + PAGE_SIZE < found.size()) {
            // The token is only base64 of the next offset, a newline and the query; for example,
            // after a first page it encodes "3\n" plus the query, and handle splits it back.
            // YouTube's continuation tokens are opaque, so only tokens made here decode.
            String token = Base64.getUrlEncoder().encodeToString(((offset + PAGE_SIZE) + "\n" + query).getBytes(StandardCharsets.UTF_8));
            JsonObject command = wrap("continuationCommand", new JsonObject());
            command.getAsJsonObject("continuationCommand").addProperty("token", token);
            sections.add(wrap("continuationItemRenderer", wrap("continuationEndpoint", command)));
        }
        return sections;
    }

    private static JsonObject renderer(JsonObject v) {
        String id = v.get("id").getAsString();
        JsonObject r = new JsonObject();
        r.addProperty("videoId", id);
        JsonObject thumb = new JsonObject();
        thumb.addProperty("url", "https://i.ytimg.com/vi/" + id + "/hqdefault.jpg");
        thumb.addProperty("width", 480);
        thumb.addProperty("height", 360);
        JsonArray thumbs = new JsonArray();
        thumbs.add(thumb);
        r.add("thumbnail", wrap("thumbnails", thumbs));
        r.add("title", runs(v.get("title").getAsString()));
        r.add("ownerText", runs(v.get("channel").getAsString()));
        if (v.has("seconds")) {
            int s = v.get("seconds").getAsInt();
            r.add("lengthText", text(s >= 3600 ? String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60) : String.format("%d:%02d", s / 60, s % 60)));
        }
        if (v.has("published")) {
            r.add("publishedTimeText", text(v.get("published").getAsString()));
        }
        return r;
    }

    /**
     * In this stub, the player answer holds only playabilityStatus, videoDetails and
     * adaptiveFormats with plain url fields, and it ignores the restricted cookie. YouTube's
     * player answers also carry muxed formats and may give a signatureCipher in place of url.
     */
    private static JsonObject player(String videoId) {
        JsonObject status = new JsonObject();
        JsonObject answer = wrap("playabilityStatus", status);
        JsonObject v = MediaSites.video(videoId);
        if (v != null) {
            status.addProperty("status", "OK");
            JsonObject details = new JsonObject();
            details.addProperty("videoId", videoId);
            details.addProperty("title", v.get("title").getAsString());
            details.addProperty("author", v.get("channel").getAsString());
            details.addProperty("lengthSeconds", v.has("seconds") ? v.get("seconds").getAsString() : "0");
            answer.add("videoDetails", details);
            JsonArray formats = new JsonArray();
            for (JsonElement h : v.getAsJsonArray("heights")) {
                formats.add(format(videoId, h.getAsInt()));
            }
            formats.add(format(videoId, 0));
            answer.add("streamingData", wrap("adaptiveFormats", formats));
            return answer;
        }
        status.addProperty("status", "ERROR");
        status.addProperty("reason", "Video unavailable");
        return answer;
    }

    /** The preview clip of a video on the site, its smallest video stream; null for a video the site lacks. */
    public static String previewUrl(String videoId) {
        JsonObject v = MediaSites.video(videoId);
        if (v == null) return null;
        int lowest = Integer.MAX_VALUE;
        for (JsonElement h : v.getAsJsonArray("heights")) lowest = Math.min(lowest, h.getAsInt());
        return format(videoId, lowest).get("url").getAsString();
    }

    /** A video-only MP4 format of the given height, or (height 0) the AAC audio format. */
    private static JsonObject format(String videoId, int height) {
        // Every height above 720 maps to itag 137, so a 1440 or 2160 entry is also labelled 137
        // here, though YouTube uses other itags for those sizes.
        int itag = height == 0 ? 140 : height <= 144 ? 160 : height <= 240 ? 133 : height <= 360 ? 134 : height <= 480 ? 135 : height <= 720 ? 136 : 137;
        JsonObject f = new JsonObject();
        f.addProperty("itag", itag);
        f.addProperty("url", "https://rr1---sn-standin.googlevideo.com/videoplayback?id=" + videoId + "&itag=" + itag);
        f.addProperty("mimeType", height == 0 ? "audio/mp4; codecs=\"mp4a.40.2\"" : "video/mp4; codecs=\"avc1.4d401e\"");
        if (height > 0) {
            f.addProperty("qualityLabel", height + "p");
            // Every video format gets a fixed 16:9 width, so height 360 gives width 640, whatever
            // the video's real shape.
            f.addProperty("width", height * 16 / 9);
            f.addProperty("height", height);
        }
        return f;
    }
}
