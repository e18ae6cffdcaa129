/*
 * Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor; no registry here serves it): one video of a
 * result list.
 */
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.Image;
import org.schabi.newpipe.extractor.InfoItem;

import java.util.List;

public class StreamInfoItem extends InfoItem {
    private final String uploaderName;
    private final String textualUploadDate;
    private final long duration;

    /**
     * The library's constructor takes service id, url, name, stream type.
     */
    public StreamInfoItem(String name, String url, List<Image> thumbnails, String uploaderName,
                          String textualUploadDate, long duration) {
        super(name, url, thumbnails);
        this.uploaderName = uploaderName;
        this.textualUploadDate = textualUploadDate;
        this.duration = duration;
    }

    public String getUploaderName() {
        return uploaderName;
    }

    /** The upload date as the site shows it ("3 years ago"); null for live streams. */
    public String getTextualUploadDate() {
        return textualUploadDate;
    }

    /** Length in seconds; -1 when unknown (live). */
    public long getDuration() {
        return duration;
    }
}
