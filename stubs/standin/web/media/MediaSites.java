/*
 * Test stand-ins (no real service) for the video site (its Data API search, a web search's video results) and SoundCloud: registers their handlers with
 * WebHosts. Their data is stubs/standin/data/media.json.
 */
package standin.web.media;

import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.Locale;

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
