/*
 * Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor; no registry here serves it): one thumbnail.
 */
package org.schabi.newpipe.extractor;

import java.io.Serializable;

public class Image implements Serializable {
    private final String url;

    public Image(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
