/*
 * Single-method callback handing an ArrayList of SyrevioDataObject items to implementers.
 */
package com.syvitro.smartlist.remote.listener;

import com.syvitro.smartlist.remote.object.SyrevioDataObject;

import java.util.ArrayList;

public interface onListenerSongAds {
    void getSongAds(ArrayList<SyrevioDataObject> songAds);
}
