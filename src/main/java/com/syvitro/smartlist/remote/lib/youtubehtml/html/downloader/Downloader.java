package com.syvitro.smartlist.remote.lib.youtubehtml.html.downloader;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * Fetches pages for the HTML extractor.
 */
public abstract class Downloader {

    /**
     * GETs siteUrl with the given extra headers and returns the body; throws on a failed request or
     * an HTTP error code.
     */
    public abstract String download(String siteUrl, Map<String, String> headers) throws IOException;

    /**
     * The same as the other overload with no extra headers.
     */
    public String download(String siteUrl) throws IOException {
        return download(siteUrl, Collections.emptyMap());
    }
}
