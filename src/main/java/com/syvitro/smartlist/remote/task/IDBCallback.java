/*
 * Callback with one no-argument action for callers to trigger.
 */
package com.syvitro.smartlist.remote.task;

public interface IDBCallback {

    public void onAction();
}
