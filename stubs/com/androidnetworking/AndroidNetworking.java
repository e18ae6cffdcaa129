/*
 * Stand-in for com.amitshekhar.android:android-networking (Fast Android Networking; no registry here
 * serves it): the file download entry point. The work is done with OkHttp in common.ANRequest.
 */
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public final class AndroidNetworking {
    private AndroidNetworking() {
    }

    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }
}
