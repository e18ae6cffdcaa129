/*
 * Two argument-free callbacks: one signals completion, the other a plain action.
 */
package com.syvitro.smartlist.remote.listener;

public interface IObjectResultListenr {
    void onActionDone();

    void onAction();
}
