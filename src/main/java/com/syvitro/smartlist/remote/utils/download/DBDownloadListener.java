package com.syvitro.smartlist.remote.utils.download;

/**
 * Phases of a DBDownloadTask, all called on the main thread.
 */
public interface DBDownloadListener {
    void preDownload(DBDownloadTask task);

    /**
     * Called right before finishDownload, and only on success.
     */
    void preFinishDownload(DBDownloadTask task);

    void updateProcess(DBDownloadTask task);

    void finishDownload(DBDownloadTask task);

    /**
     * Called instead of both finish callbacks when the download fails.
     */
    void errorDownload(DBDownloadTask task, Throwable error);
}
