/*
 * Chooses a preview video URL from a list of streams by their resolution labels.
 */
package com.syvitro.smartlist.remote.utils.youtube_np;

import org.schabi.newpipe.extractor.stream.VideoStream;

import java.util.List;

public final class UtilsParse {
    private static final int PREVIEW_HEIGHT = 360;

    private UtilsParse() {
    }

    /**
     * Picks the preview stream: the highest one not above 360p, else the lowest. Null when the
     * list is empty.
     */
    public static String getVideoPreview(List<VideoStream> streams) {
        VideoStream best = null;
        VideoStream lowest = null;
        for (VideoStream stream : streams) {
            int height = height(stream);
            // Example: 1080p, 480p and 240p give 240p; 720p and 1080p alone give the lowest, 720p.
            if (height <= PREVIEW_HEIGHT && (best == null || height > height(best))) {
                best = stream;
            }
            if (lowest == null || height < height(lowest)) {
                lowest = stream;
            }
        }
        VideoStream chosen = best != null ? best : lowest;
        return chosen == null ? null : chosen.getContent();
    }

    private static int height(VideoStream stream) {
        // Keeps the leading digits, so 720p60 gives 720. A label that does not start with a digit
        // gives MAX_VALUE, so it is never picked while any labelled stream exists.
        String digits = stream.getResolution().replaceAll("\\D.*$", "");
        return digits.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(digits);
    }
}
