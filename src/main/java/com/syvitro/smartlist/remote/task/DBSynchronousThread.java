/*
 * Debounces search requests: each queueObject call cancels any pending timer and starts a new 800
 * ms one, so only the last object queued within that window reaches
 * OnDBSynchronousListener.onSearchExecute. Both queueObject and onDestroy clear the single
 * CompositeDisposable that holds the pending timer.
 */
package com.syvitro.smartlist.remote.task;

import com.syvitro.smartlist.remote.object.SearchObject;
import com.syvitro.smartlist.remote.widget.utils.DBLog;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DBSynchronousThread {
    public static final String TAG = DBSynchronousThread.class.getSimpleName();

    /**
     * Holds at most one pending timer, because queueObject clears it before adding a new one.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private DBSynchronousThread.OnDBSynchronousListener mOnDBSynchronousListener;

    public DBSynchronousThread() {
    }

    public DBSynchronousThread(DBSynchronousThread.OnDBSynchronousListener mOnDBSynchronousListener) {
        this.mOnDBSynchronousListener = mOnDBSynchronousListener;
    }

    public void setOnDBSynchronousListener(DBSynchronousThread.OnDBSynchronousListener mOnDBSynchronousListener) {
        this.mOnDBSynchronousListener = mOnDBSynchronousListener;
    }

    /**
     * Example: calls at 0 ms and 500 ms; the second clears the first timer, so the listener fires
     * once, near 1300 ms, with the second object and type. A null object returns early and leaves
     * any pending timer running.
     */
    public void queueObject(final SearchObject mObject, final int typeSearch) {
        if (mObject == null) {
            return;
        }

        // clear() disposes the previous timer but, unlike dispose(), keeps the container usable
        // for the add below.
        disposables.clear();
        disposables.add(Observable.timer(800, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long value) {
                        DBLog.e(TAG, "queueObject - onNext");
                        // The listener is read when the timer fires, so one set after queueing
                        // still gets the call; it runs on an Rx background thread, not the main
                        // thread.
                        if (mOnDBSynchronousListener != null) {
                            mOnDBSynchronousListener.onSearchExecute(mObject, typeSearch);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DBLog.e(TAG, "queueObject - onError");
                    }

                    @Override
                    public void onComplete() {
                        DBLog.e(TAG, "queueObject - onComplete");
                    }
                }));
    }

    /**
     * Cancels a pending search; the instance can still queue again afterwards.
     */
    public void onDestroy() {
        disposables.clear();
    }

    public interface OnDBSynchronousListener {
        void onSearchExecute(SearchObject mObject, int typeSearch);
    }
}
