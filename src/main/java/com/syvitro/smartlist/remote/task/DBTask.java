/*
 * Runs IDBTaskListener callbacks through AsyncTask: onPreExcute on the main thread,
 * onDoInBackground on a worker thread, then onPostExcute on the main thread after the work
 * returns. A null listener makes every step a no-op.
 */
package com.syvitro.smartlist.remote.task;

import android.os.AsyncTask;

public class DBTask extends AsyncTask<Void, Void, Void> {

    private IDBTaskListener mDownloadListener;

    public DBTask(IDBTaskListener mDownloadListener) {
        this.mDownloadListener = mDownloadListener;
    }

    @Override
    protected void onPreExecute() {
        if (mDownloadListener != null) {
            mDownloadListener.onPreExcute();
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (mDownloadListener != null) {
            mDownloadListener.onDoInBackground();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        if (mDownloadListener != null) {
            mDownloadListener.onPostExcute();
        }
    }
}
