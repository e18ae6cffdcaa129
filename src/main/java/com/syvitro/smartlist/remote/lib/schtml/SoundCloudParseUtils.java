package com.syvitro.smartlist.remote.lib.schtml;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;

import org.jsoup.Jsoup;

import java.io.IOException;
import java.net.URLEncoder;

public final class SoundCloudParseUtils {
    private static final String TAG = "SoundCloudParseUtils";
    private static final String API_V2 = "https://api-v2.soundcloud.com/";

    private SoundCloudParseUtils() {
    }

    /**
     * Resolves a track page URL to its progressive (mp3) stream URL with the cached client id:
     * the track's transcodings come from /resolve, and the progressive one gives the stream URL.
     * Returns null when the track cannot be resolved.
     */
    public static String getLinkSC(String permalinkUrl) {
        try {
            String clientId = CachedUtils.getClientKeySoundCloud();
            // The permalink is URL-encoded because it is passed as a query parameter. A bad or
            // stale client id makes the request fail, and the method returns null.
            JsonObject track = getJson(API_V2 + "resolve?url=" + URLEncoder.encode(permalinkUrl, "UTF-8") + "&client_id=" + clientId);
            // A missing key or an unexpected JSON shape throws, and the method returns null.
            for (JsonElement element : track.getAsJsonObject("media").getAsJsonArray("transcodings")) {
                JsonObject transcoding = element.getAsJsonObject();
                // The first progressive transcoding found is used.
                if ("progressive".equals(transcoding.getAsJsonObject("format").get("protocol").getAsString())) {
                    return getJson(transcoding.get("url").getAsString() + "?client_id=" + clientId).get("url").getAsString();
                }
            }
        } catch (Exception e) {
            DBLog.e(TAG, "getLinkSC: " + e);
        }
        return null;
    }

    private static JsonObject getJson(String url) throws IOException {
        // The timeout is 30000 ms. ignoreContentType lets Jsoup return a JSON body, which it would
        // otherwise reject as not HTML.
        String body = Jsoup.connect(url).ignoreContentType(true).timeout(30000).execute().body();
        return JsonParser.parseString(body).getAsJsonObject();
    }
}
