/*
 * Stand-in for com.amitshekhar.android:android-networking (no registry here serves it): a download
 * request run with OkHttp on a background thread. The file is written to dirPath/fileName; progress,
 * completion and errors are delivered on the main thread.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long PROGRESS_INTERVAL_NS = 100_000_000L;

    private final DownloadBuilder builder;
    private DownloadProgressListener progressListener;

    private ANRequest(DownloadBuilder builder) {
        this.builder = builder;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public void startDownload(DownloadListener listener) {
        EXECUTOR.execute(() -> {
            try {
                download();
                MAIN.post(listener::onDownloadComplete);
            } catch (Exception e) {
                ANError error = new ANError("download failed: " + builder.url, e);
                MAIN.post(() -> listener.onError(error));
            }
        });
    }

    private void download() throws IOException {
        // The tag is only attached to the OkHttp request; the library also lets
        // AndroidNetworking.cancel(tag) stop requests by tag, which this stub's entry point cannot
        // do.
        Request request = new Request.Builder().url(builder.url).tag(builder.tag).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            File dir = new File(builder.dirPath);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long total = body.contentLength();
            long done = 0;
            long last = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, builder.fileName))) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (System.nanoTime() - last >= PROGRESS_INTERVAL_NS) {
                        last = System.nanoTime();
                        progress(done, total);
                    }
                }
            }
            progress(done, total);
        }
    }

    private void progress(long done, long total) {
        DownloadProgressListener listener = progressListener;
        if (listener != null) {
            MAIN.post(() -> listener.onProgress(done, total));
        }
    }

    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;
        private Object tag;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** All downloads share one thread pool, so the priority orders nothing. */
        public DownloadBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
