/*
 * Implements the extractor's page fetch with OkHttp: each download sends one GET with a desktop
 * browser User-Agent plus the caller's headers. It returns the whole body as a string and throws
 * IOException on any non-2xx status or missing body.
 */
package com.syvitro.smartlist.remote.lib.youtubehtml.html;

import com.syvitro.smartlist.remote.lib.youtubehtml.html.downloader.Downloader;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp downloader of the HTML extractor.
 */
public final class DownloaderImpl extends Downloader {
    public static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:128.0) Gecko/20100101 Firefox/128.0";
    private final OkHttpClient client;

    private DownloaderImpl(OkHttpClient.Builder builder) {
        // This 30-second read timeout overrides any read timeout already set on the given builder.
        client = builder.readTimeout(30, TimeUnit.SECONDS).build();
    }

    /**
     * Builds a new downloader; a null builder gives OkHttp's defaults.
     */
    public static DownloaderImpl init(OkHttpClient.Builder builder) {
        return new DownloaderImpl(builder != null ? builder : new OkHttpClient.Builder());
    }

    @Override
    public String download(String siteUrl, Map<String, String> headers) throws IOException {
        Request.Builder request = new Request.Builder().url(siteUrl).addHeader("User-Agent", USER_AGENT);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header replaces rather than appends, so a User-Agent in headers overrides the
            // default; headers must be non-null, and the one-argument download passes an empty
            // map.
            request.header(header.getKey(), header.getValue());
        }
        // try-with-resources closes the response, which releases the connection even when the
        // error below is thrown.
        try (Response response = client.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                // For example, a 404 throws IOException with the message "HTTP 404 for" followed
                // by the URL.
                throw new IOException("HTTP " + response.code() + " for " + siteUrl);
            }
            return body.string();
        }
    }
}
