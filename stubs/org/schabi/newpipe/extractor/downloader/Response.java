/*
 * Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor; no registry here serves it): one HTTP response.
 */
package org.schabi.newpipe.extractor.downloader;

public class Response {
    private final int responseCode;
    private final String responseBody;
    private final String latestUrl;

    public Response(int responseCode, String responseBody, String latestUrl) {
        this.responseCode = responseCode;
        this.responseBody = responseBody;
        this.latestUrl = latestUrl;
    }

    public int responseCode() {
        return responseCode;
    }

    public String responseBody() {
        return responseBody;
    }

    /** The address finally answered, after redirects. */
    public String latestUrl() {
        return latestUrl;
    }
}
