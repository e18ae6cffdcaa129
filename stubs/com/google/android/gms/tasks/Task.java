/*
 * Stand-in for com.google.android.gms:play-services-tasks (no registry here serves it): a finished
 * task whose listeners run later on the main thread, as the library delivers them.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Every task here is complete when made, while library tasks can finish later.
 */
public class Task<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception e) {
        return new Task<>(null, e);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (exception == null) {
            MAIN.post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            MAIN.post(() -> listener.onFailure(exception));
        }
        return this;
    }
}
