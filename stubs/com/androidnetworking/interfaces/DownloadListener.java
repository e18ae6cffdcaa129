/* Stand-in for com.amitshekhar.android:android-networking (no registry here serves it). */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError anError);
}
