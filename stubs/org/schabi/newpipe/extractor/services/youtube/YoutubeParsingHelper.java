/*
 * Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor; no registry here serves it): requests to the
 * video site through NewPipe's downloader, and reading of the JSON it answers with.
 */
package org.schabi.newpipe.extractor.services.youtube;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public final class YoutubeParsingHelper {
    public static final String YOUTUBE_URL = "https://www.youtube.com";
    public static final String API_URL = YOUTUBE_URL + "/youtubei/v1/";
    private static final String INITIAL_DATA = "var ytInitialData = ";

    private YoutubeParsingHelper() {
    }

    /** GETs a page and returns the JSON it embeds as ytInitialData. */
    public static JsonObject getInitialData(String url) throws IOException {
        String html = body(NewPipe.getDownloader().get(url));
        int start = html.indexOf(INITIAL_DATA);
        int end = start < 0 ? -1 : html.indexOf(";</script>", start);
        if (end < 0) {
            throw new IOException("no ytInitialData in " + url);
        }
        return JsonParser.parseString(html.substring(start + INITIAL_DATA.length(), end)).getAsJsonObject();
    }

    /** POSTs body (with the client context added) to an API address and returns the JSON answer. */
    public static JsonObject postApi(String url, JsonObject body) throws IOException {
        body.add("context", context());
        Response response = NewPipe.getDownloader().post(url,
                Collections.singletonMap("Content-Type", Collections.singletonList("application/json")),
                body.toString().getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(body(response)).getAsJsonObject();
    }

    /** Query parameters for the preferred language and country. */
    public static String localeParams() {
        Localization l = NewPipe.getPreferredLocalization();
        ContentCountry c = NewPipe.getPreferredContentCountry();
        return (l == null ? "" : "&hl=" + l.getLocalizationCode()) + (c == null ? "" : "&gl=" + c.getCountryCode());
    }

    /**
     * Sends only the client name and locale, while the library's context also carries a client
     * version and more.
     */
    private static JsonObject context() {
        JsonObject client = new JsonObject();
        client.addProperty("clientName", "WEB");
        Localization l = NewPipe.getPreferredLocalization();
        ContentCountry c = NewPipe.getPreferredContentCountry();
        if (l != null) client.addProperty("hl", l.getLocalizationCode());
        if (c != null) client.addProperty("gl", c.getCountryCode());
        JsonObject context = new JsonObject();
        context.add("client", client);
        return context;
    }

    private static String body(Response response) throws IOException {
        if (response.responseCode() >= 400 || response.responseBody() == null) {
            throw new IOException("HTTP " + response.responseCode() + " from " + response.latestUrl());
        }
        return response.responseBody();
    }

    /** Follows a path of object keys; null when a step is missing. */
    public static JsonObject obj(JsonObject o, String... path) {
        for (String key : path) {
            JsonElement e = o == null ? null : o.get(key);
            o = e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        }
        return o;
    }

    /** The text of a {"simpleText"} or {"runs":[{"text"}]} object; null when absent. */
    public static String getTextFromObject(JsonObject text) {
        if (text == null) {
            return null;
        }
        if (text.has("simpleText")) {
            return text.get("simpleText").getAsString();
        }
        StringBuilder sb = new StringBuilder();
        // With no runs array this throws, and an empty one gives "". The library returns null for
        // both.
        for (JsonElement run : text.getAsJsonArray("runs")) {
            sb.append(run.getAsJsonObject().get("text").getAsString());
        }
        return sb.toString();
    }
}
