/*
 * Lazily creates one shared holder of two fixed-size thread pools and a main-thread executor, so
 * callers choose an executor per task instead of making their own threads.
 */
package com.syvitro.smartlist.remote.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Shared executors: a pool for heavy background work, a small one for light work, and the main
 * thread.
 */
public final class DBExecutorSupplier {
    private static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    private static DBExecutorSupplier sInstance;

    private final ThreadPoolExecutor mForBackgroundTasks;
    private final ThreadPoolExecutor mForLightWeightBackgroundTasks;
    private final Executor mMainThreadExecutor;

    /**
     * Synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized DBExecutorSupplier getInstance() {
        if (sInstance == null) {
            sInstance = new DBExecutorSupplier();
        }
        return sInstance;
    }

    private DBExecutorSupplier() {
        // Both pools get twice the core count, e.g. 8 threads on a 4-core device.
        mForBackgroundTasks = newPool(NUMBER_OF_CORES * 2);
        mForLightWeightBackgroundTasks = newPool(NUMBER_OF_CORES * 2);
        final Handler handler = new Handler(Looper.getMainLooper());
        // Each execute posts the Runnable to the main looper's queue.
        mMainThreadExecutor = handler::post;
    }

    private static ThreadPoolExecutor newPool(int size) {
        // Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait instead
        // of adding threads; with core timeout on, threads idle for 60 seconds exit.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public ThreadPoolExecutor forBackgroundTasks() {
        return mForBackgroundTasks;
    }

    public ThreadPoolExecutor forLightWeightBackgroundTasks() {
        return mForLightWeightBackgroundTasks;
    }

    public Executor forMainThreadTasks() {
        return mMainThreadExecutor;
    }
}
