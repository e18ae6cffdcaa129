/*
 * Test stand-ins (no real service) for the video site (its Data API search, a web search's video results) and SoundCloud: registers their handlers with
 * WebHosts. Their data is stubs/standin/data/media.json.
 */
package standin.web.media;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import standin.Data;
import standin.web.WebHosts;

public final class MediaSites {
    public static final String[] HOSTS = {"www.youtube.com", "soundcloud.com", "a-v2.sndcdn.com", "api-v2.soundcloud.com"};

    private MediaSites() {
    }

    public static void register() {
        WebHosts.register(HOSTS[0], new VideoSite());
        WebHosts.register(HOSTS[1], SoundCloudSite::home);
        WebHosts.register(HOSTS[2], SoundCloudSite::assets);
        WebHosts.register(HOSTS[3], SoundCloudSite::api);
        WebHosts.register(YouTubeDataApi.HOST, new YouTubeDataApi());
        WebHosts.register(SearchPage.HOST, new SearchPage());
    }

    static JsonObject data() {
        return Data.file("media").getAsJsonObject();
    }

    /** The videos whose title or channel holds every word of the query and that pass the filter, in data order. */
    static List<JsonObject> videos(String query, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (matches(query, v.get("title").getAsString() + " " + v.get("channel").getAsString()) && filter.test(v)) found.add(v);
        }
        return found;
    }

    /** The video with this id; null when the site lacks it. */
    static JsonObject video(String id) {
        for (JsonElement e : data().getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** True when every word of the query occurs in the text, ignoring case and accents. */
    static boolean matches(String query, String text) {
        String folded = fold(text);
        for (String word : fold(query).split("\\s+")) {
            if (!word.isEmpty() && !folded.contains(word)) {
                return false;
            }
        }
        return !query.trim().isEmpty();
    }

    private static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{Mn}", "")
                .replace('đ', 'd').replace('Đ', 'd').toLowerCase(Locale.ROOT);
    }
}
