/*
 * Single-method callback that delivers a file path string to implementers.
 */
package com.syvitro.smartlist.remote.listener;

public interface DownloadDataNasListener {
    void onDownloadData(String filePath);
}
