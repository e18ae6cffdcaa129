/* Stand-in for com.amitshekhar.android:android-networking (no registry here serves it). */
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {
    void onProgress(long bytesDownloaded, long totalBytes);
}
