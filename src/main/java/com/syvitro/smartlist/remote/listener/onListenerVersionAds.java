/*
 * Single-method callback reporting, as a boolean, whether an update is needed.
 */
package com.syvitro.smartlist.remote.listener;

public interface onListenerVersionAds {
    void onUpdateSong(boolean isNeedUpdate);
}
