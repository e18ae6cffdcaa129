/*
 * Stand-in for NewPipeExtractor (org.schabi.newpipe.extractor; no registry here serves it): the HTTP
 * access the app supplies; the extractor makes every request through it.
 */
package org.schabi.newpipe.extractor.downloader;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class Downloader {

    public Response get(String url) throws IOException {
        // No Accept-Language header is sent, unlike the library's get.
        return execute(new Request("GET", url, Collections.emptyMap(), null));
    }

    public Response post(String url, Map<String, List<String>> headers, byte[] dataToSend) throws IOException {
        return execute(new Request("POST", url, headers, dataToSend));
    }

    public abstract Response execute(Request request) throws IOException;
}
