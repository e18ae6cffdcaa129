/*
 * Runs as an AsyncTask: onPreExecute reports the start, doInBackground streams the response into
 * the target file and publishes progress, and onPostExecute reports either the error or success.
 * The background and main-thread steps share mDownloadSize, mTotalSize and mError, which the
 * listener reads through the task it is handed. Any failure is caught and stored rather than
 * thrown, so it only surfaces through errorDownload.
 */
package com.syvitro.smartlist.remote.utils.download;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Downloads a URL over HTTP into dirPath (file named after the URL's last path segment) on a
 * background thread, reporting progress and the outcome to the listener on the main thread.
 */
public class DBDownloadTask extends AsyncTask<Void, Integer, Long> {
    private final URL mUrl;
    private final File mDownloadFile;
    private final DBDownloadListener mListener;
    private long mDownloadSize;
    /**
     * Stays -1 until the response arrives; a response without a length also leaves it at -1.
     */
    private long mTotalSize = -1;
    private Throwable mError;

    public DBDownloadTask(Context context, String url, String dirPath, DBDownloadListener listener) throws MalformedURLException {
        this.mUrl = new URL(url);
        // The name is the last path segment with the query dropped: a path of /files/db.zip gives
        // db.zip, while a bare / gives an empty name and the file is called download.
        String name = new File(mUrl.getPath()).getName();
        this.mDownloadFile = new File(dirPath, name.isEmpty() ? "download" : name);
        this.mListener = listener;
    }

    public File getDownloadFile() {
        return mDownloadFile;
    }

    /** Percent done, 0 while the size is unknown. */
    public long getDownloadPercent() {
        // Integer percent: 512 bytes of 2048 gives 25.
        return mTotalSize > 0 ? mDownloadSize * 100 / mTotalSize : 0;
    }

    @Override
    protected void onPreExecute() {
        if (mListener != null) {
            mListener.preDownload(this);
        }
    }

    @Override
    protected Long doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) mUrl.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            // A non-2xx status is thrown here and ends up in mError through the catch below.
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + mUrl);
            }
            mTotalSize = connection.getContentLengthLong();
            File dir = mDownloadFile.getParentFile();
            // Missing parent folders are created; if that fails, opening the output stream throws
            // and the download is reported as an error.
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(mDownloadFile)) {
                byte[] buffer = new byte[8192];
                long lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    mDownloadSize += read;
                    long percent = getDownloadPercent();
                    // Progress is published only when the whole percent changes, so there is one
                    // update per percent step; with an unknown size the percent stays 0 and is
                    // published once.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        publishProgress((int) percent);
                    }
                }
            }
            return mDownloadSize;
        } catch (Exception e) {
            mError = e;
            return -1L;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (mListener != null) {
            mListener.updateProcess(this);
        }
    }

    @Override
    protected void onPostExecute(Long result) {
        if (mListener == null) {
            return;
        }
        // Success calls preFinishDownload and then finishDownload, in that order; a failure calls
        // only errorDownload.
        if (mError != null) {
            mListener.errorDownload(this, mError);
        } else {
            mListener.preFinishDownload(this);
            mListener.finishDownload(this);
        }
    }
}
