/*
 * Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor; no registry here serves it): one entry of a
 * result list.
 */
package org.schabi.newpipe.extractor;

import java.io.Serializable;
import java.util.List;

public class InfoItem implements Serializable {
    private final String name;
    private final String url;
    private final List<Image> thumbnails;

    public InfoItem(String name, String url, List<Image> thumbnails) {
        this.name = name;
        this.url = url;
        this.thumbnails = thumbnails;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public List<Image> getThumbnails() {
        return thumbnails;
    }
}
