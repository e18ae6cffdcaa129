/* Stand-in for com.google.android.gms:play-services-tasks (no registry here serves it). */
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
