/*
 * Fetches a URL's body as text, with fixed connect and read timeouts, and hands the stream to
 * IOUtils.readStream for UTF-8 decoding.
 */
package com.syvitro.smartlist.remote.widget.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadUtils {

    /**
     * Blocking HTTP GET; returns the body as UTF-8 text. Any status outside 2xx is an IOException.
     */
    public static String downloadString(String link) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
        // Timeouts are in milliseconds: 15 s to connect and 30 s to wait for data.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            // Asking for the code sends the request. A 404, for example, becomes "HTTP 404 for
            // <link>", and the finally block still disconnects.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + link);
            }
            try (InputStream in = connection.getInputStream()) {
                return IOUtils.readStream(in);
            }
        } finally {
            connection.disconnect();
        }
    }
}
