/*
 * Test stand-in for the video site's Data API v3 search (https://www.googleapis.com/youtube/v3/search; no real
 * service), the "apikey" search of the app: it takes the keys the vendor stand-in hands out (key_search) and
 * lists the videos of stubs/standin/data/media.json whose title or channel holds every word of q, filtered by
 * videoDuration, eventType and safeSearch, maxResults a page with a nextPageToken. Errors come in the API's
 * JSON error shape.
 */
package standin.web.media;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import standin.Http;

public class YouTubeDataApi implements HttpHandler {
    static final String HOST = "www.googleapis.com";

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = Http.query(ex);
        if (!ex.getRequestURI().getPath().equals("/youtube/v3/search")) {
            error(ex, 404, "notFound", "Not Found");
        } else if (!q.getOrDefault("key", "").matches("standin-[0-9a-f]{24}")) {
            error(ex, 400, "keyInvalid", "API key not valid. Please pass a valid API key.");
        } else {
            search(ex, q);
        }
    }

    private static void search(HttpExchange ex, Map<String, String> q) throws IOException {
        List<JsonObject> found = MediaSites.videos(q.getOrDefault("q", ""), v -> fits(v, q));
        // maxResults is used as given, with no upper bound; the real API allows 0 to 50. A
        // non-number throws NumberFormatException here rather than giving the JSON error shape.
        int max = Integer.parseInt(q.getOrDefault("maxResults", "5"));
        // pageToken here is a plain decimal offset, for example "5" after a first page of 5. A
        // token that is not all digits silently starts again at offset 0, whereas real tokens are
        // opaque strings.
        int offset = q.getOrDefault("pageToken", "").matches("\\d+") ? Integer.parseInt(q.get("pageToken")) : 0;
        JsonArray items = new JsonArray();
        for (JsonObject v : found.subList(Math.min(offset, found.size()), Math.min(offset + max, found.size()))) {
            items.add(item(v));
        }
        JsonObject o = new JsonObject();
        o.addProperty("kind", "youtube#searchListResponse");
        if (offset + max < found.size()) o.addProperty("nextPageToken", String.valueOf(offset + max));
        JsonObject info = new JsonObject();
        info.addProperty("totalResults", found.size());
        info.addProperty("resultsPerPage", max);
        o.add("pageInfo", info);
        o.add("items", items);
        Http.json(ex, 200, o);
    }

    /** videoDuration short (< 4 min), medium (4-20 min), long (> 20 min); eventType none drops live videos; safeSearch strict drops restricted ones. */
    private static boolean fits(JsonObject v, Map<String, String> q) {
        boolean live = v.has("live") && v.get("live").getAsBoolean();
        int seconds = v.has("seconds") ? v.get("seconds").getAsInt() : 0;
        switch (q.getOrDefault("videoDuration", "any")) {
            case "short":
                if (live || seconds >= 240) return false;
                break;
            case "medium":
                if (live || seconds < 240 || seconds > 1200) return false;
                break;
            case "long":
                if (live || seconds <= 1200) return false;
                break;
            default:
                break;
        }
        if ("none".equals(q.get("eventType")) && live) return false;
        return !("strict".equals(q.get("safeSearch")) && v.has("restricted") && v.get("restricted").getAsBoolean());
    }

    private static JsonObject item(JsonObject v) {
        String id = v.get("id").getAsString();
        JsonObject videoId = new JsonObject();
        videoId.addProperty("kind", "youtube#video");
        videoId.addProperty("videoId", id);
        JsonObject thumbs = new JsonObject();
        for (String size : new String[]{"default", "medium", "high"}) {
            JsonObject t = new JsonObject();
            t.addProperty("url", "https://i.ytimg.com/vi/" + id + "/" + (size.equals("default") ? "" : size.substring(0, 1) + "q") + "default.jpg");
            thumbs.add(size, t);
        }
        JsonObject snippet = new JsonObject();
        snippet.addProperty("title", v.get("title").getAsString());
        snippet.addProperty("channelTitle", v.get("channel").getAsString());
        snippet.addProperty("liveBroadcastContent", v.has("live") && v.get("live").getAsBoolean() ? "live" : "none");
        snippet.add("thumbnails", thumbs);
        JsonObject item = new JsonObject();
        item.addProperty("kind", "youtube#searchResult");
        item.add("id", videoId);
        item.add("snippet", snippet);
        return item;
    }

    private static void error(HttpExchange ex, int code, String reason, String message) throws IOException {
        JsonObject detail = new JsonObject();
        detail.addProperty("message", message);
        detail.addProperty("domain", "global");
        detail.addProperty("reason", reason);
        JsonArray errors = new JsonArray();
        errors.add(detail);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.add("errors", errors);
        JsonObject o = new JsonObject();
        o.add("error", error);
        Http.json(ex, code, o);
    }
}
