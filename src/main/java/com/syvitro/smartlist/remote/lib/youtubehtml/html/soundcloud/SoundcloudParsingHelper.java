package com.syvitro.smartlist.remote.lib.youtubehtml.html.soundcloud;

import com.syvitro.smartlist.remote.lib.youtubehtml.html.NewPipe;
import com.syvitro.smartlist.remote.lib.youtubehtml.html.downloader.Downloader;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SoundcloudParsingHelper {
    private static final String SOUNDCLOUD_URL = "https://soundcloud.com";
    /**
     * Matches exactly 32 letters or digits right after ',client_id:"'.
     */
    private static final Pattern CLIENT_ID = Pattern.compile(",client_id:\"([a-zA-Z0-9]{32})\"");

    private SoundcloudParsingHelper() {
    }

    /**
     * Scrapes SoundCloud's public client id: its home page loads the web app from sndcdn asset
     * scripts, one of which holds the id. The scripts are read last first, only their first 50 kB.
     * Returns "" when none is found or the site cannot be read.
     */
    public static String clientId() {
        try {
            Downloader dl = NewPipe.getDownloader();
            // Parsed with the site URL as base, so "abs:src" turns a relative script src into an
            // absolute one.
            Elements scripts = Jsoup.parse(dl.download(SOUNDCLOUD_URL), SOUNDCLOUD_URL)
                    .select("script[src*=\"sndcdn.com/assets/\"][src$=\".js\"]");
            Collections.reverse(scripts);
            // Asks for bytes 0 to 50000 inclusive, that is 50,001 bytes. A server that ignores
            // Range sends the whole script.
            Map<String, String> range = Collections.singletonMap("Range", "bytes=0-50000");
            for (Element script : scripts) {
                String js;
                try {
                    js = dl.download(script.attr("abs:src"), range);
                } catch (IOException e) {
                    // A script that fails to download is skipped, and the next one is tried.
                    continue;
                }
                Matcher m = CLIENT_ID.matcher(js);
                if (m.find()) {
                    return m.group(1);
                }
            }
        } catch (Exception e) {
            // A failure to read the home page also ends in "".
            e.printStackTrace();
        }
        return "";
    }
}
