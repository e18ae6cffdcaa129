/* Stand-in for com.google.android.gms:play-services-tasks (no registry here serves it). */
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
