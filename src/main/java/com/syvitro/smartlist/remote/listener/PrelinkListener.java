/*
 * Single-method callback reporting a boolean update flag to its implementer.
 */
package com.syvitro.smartlist.remote.listener;

public interface PrelinkListener {
    void onUpdate(boolean isUpdate);
}
