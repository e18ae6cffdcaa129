/*
 * Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor; no registry here serves it): a video's
 * streams, read from the site's player API.
 */
package org.schabi.newpipe.extractor.stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StreamInfo {
    private static final Pattern VIDEO_ID = Pattern.compile("(?:v=|youtu\\.be/|/shorts/|/embed/)([\\w-]{11})");
    private final List<VideoStream> videoOnlyStreams;

    private StreamInfo(List<VideoStream> videoOnlyStreams) {
        this.videoOnlyStreams = videoOnlyStreams;
    }

    /**
     * Accepts only video-site addresses with an 11-character video id and throws IOException for
     * any other. The library's getInfo picks the service from the URL and throws
     * ExtractionException subtypes.
     */
    public static StreamInfo getInfo(String url) throws IOException {
        Matcher m = VIDEO_ID.matcher(url == null ? "" : url);
        if (!m.find()) {
            throw new IOException("not a video url: " + url);
        }
        JsonObject body = new JsonObject();
        body.addProperty("videoId", m.group(1));
        JsonObject player = YoutubeParsingHelper.postApi(YoutubeParsingHelper.API_URL + "player?prettyPrint=false", body);
        JsonObject status = YoutubeParsingHelper.obj(player, "playabilityStatus");
        if (status == null || !"OK".equals(status.get("status").getAsString())) {
            throw new IOException("video unavailable: " + (status != null && status.has("reason") ? status.get("reason").getAsString() : url));
        }
        List<VideoStream> videoOnly = new ArrayList<>();
        JsonObject streaming = YoutubeParsingHelper.obj(player, "streamingData");
        if (streaming != null && streaming.has("adaptiveFormats")) {
            for (JsonElement e : streaming.getAsJsonArray("adaptiveFormats")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("mimeType").getAsString().startsWith("video/")) {
                    videoOnly.add(new VideoStream(f.get("url").getAsString(), f.get("qualityLabel").getAsString()));
                }
            }
        }
        return new StreamInfo(videoOnly);
    }

    /** Streams with picture and no sound. */
    public List<VideoStream> getVideoOnlyStreams() {
        return videoOnlyStreams;
    }
}
