/*
 * Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor; no registry here serves it): one video stream
 * of a video.
 */
package org.schabi.newpipe.extractor.stream;

import java.io.Serializable;

public class VideoStream implements Serializable {
    private final String content;
    private final String resolution;

    public VideoStream(String content, String resolution) {
        this.content = content;
        this.resolution = resolution;
    }

    /** The address of the stream. */
    public String getContent() {
        return content;
    }

    /** Quality label such as "360p". */
    public String getResolution() {
        return resolution;
    }
}
