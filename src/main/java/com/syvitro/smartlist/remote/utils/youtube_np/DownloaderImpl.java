/*
 * Adapts the NewPipe extractor's Request to an OkHttp call, and the OkHttp reply back to the
 * extractor's Response, blocking the calling thread. Cookies live in one shared map: setCookie and
 * updateYoutubeRestrictedModeCookies change it, and getCookies joins the applicable ones into a
 * Cookie header for each request. Headers are added in a fixed order, defaults first and the
 * request's own headers last, so the request's headers win.
 */
package com.syvitro.smartlist.remote.utils.youtube_np;

import android.content.Context;
import android.preference.PreferenceManager;

import com.syvitro.smartlist.remote.R;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The downloader the NewPipe extractor makes its HTTP requests through (OkHttp). Cookies set here go
 * with every request; the restricted mode cookie only to YouTube.
 */
public final class DownloaderImpl extends Downloader {
    /**
     * Sent on every request unless the request carries its own User-Agent.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:128.0) Gecko/20100101 Firefox/128.0";
    public static final String YOUTUBE_RESTRICTED_MODE_COOKIE_KEY = "youtube_restricted_mode_key";
    public static final String YOUTUBE_RESTRICTED_MODE_COOKIE = "PREF=f2=8000000";
    public static final String YOUTUBE_DOMAIN = "youtube.com";

    /**
     * A concurrent map lets cookies change while a request is iterating over them; it rejects null
     * keys and values with NullPointerException.
     */
    private final Map<String, String> mCookies = new ConcurrentHashMap<>();
    private final OkHttpClient client;

    private DownloaderImpl(OkHttpClient.Builder builder) {
        // The 30 second read timeout replaces any read timeout set on the passed builder.
        client = builder.readTimeout(30, TimeUnit.SECONDS).build();
    }

    /**
     * Builds a new downloader; a null builder gives OkHttp's defaults.
     */
    public static DownloaderImpl init(OkHttpClient.Builder builder) {
        return new DownloaderImpl(builder != null ? builder : new OkHttpClient.Builder());
    }

    public void setCookie(String key, String cookie) {
        mCookies.put(key, cookie);
    }

    /**
     * Sets or removes the restricted mode cookie from the user's preference.
     */
    public void updateYoutubeRestrictedModeCookies(Context context) {
        String key = context.getString(R.string.youtube_restricted_mode_enabled);
        // The preference defaults to off, so a missing setting removes the cookie.
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false)) {
            setCookie(YOUTUBE_RESTRICTED_MODE_COOKIE_KEY, YOUTUBE_RESTRICTED_MODE_COOKIE);
        } else {
            mCookies.remove(YOUTUBE_RESTRICTED_MODE_COOKIE_KEY);
        }
    }

    private String getCookies(String url) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> cookie : mCookies.entrySet()) {
            // Empty values are skipped, and the restricted cookie only goes to URLs containing
            // youtube.com anywhere in the string. With one other cookie x=1 and a YouTube URL, the
            // result is both values joined by "; " in the map's iteration order; for any other URL
            // it is just x=1.
            if (cookie.getValue().isEmpty()
                    || (cookie.getKey().equals(YOUTUBE_RESTRICTED_MODE_COOKIE_KEY) && !url.contains(YOUTUBE_DOMAIN))) {
                continue;
            }
            sb.append(sb.length() > 0 ? "; " : "").append(cookie.getValue());
        }
        return sb.toString();
    }

    @Override
    public Response execute(Request request) throws IOException {
        // Only requests with data get a body, and that body has no media type.
        RequestBody body = request.dataToSend() == null ? null : RequestBody.create(null, request.dataToSend());
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .method(request.httpMethod(), body)
                .url(request.url())
                .addHeader("User-Agent", USER_AGENT);
        String cookies = getCookies(request.url());
        if (!cookies.isEmpty()) {
            builder.addHeader("Cookie", cookies);
        }
        for (Map.Entry<String, List<String>> header : request.headers().entrySet()) {
            // removeHeader first drops any default of the same name, so a request's own User-Agent
            // or Cookie replaces the ones added above.
            builder.removeHeader(header.getKey());
            for (String value : header.getValue()) {
                builder.addHeader(header.getKey(), value);
            }
        }
        // The body is read fully into a string before the response is closed; the reported URL is
        // the final one after any redirects.
        try (okhttp3.Response response = client.newCall(builder.build()).execute()) {
            ResponseBody responseBody = response.body();
            return new Response(response.code(), responseBody == null ? null : responseBody.string(),
                    response.request().url().toString());
        }
    }
}
