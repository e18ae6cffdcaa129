/*
 * Callback with two methods, each handed a SongObject: insert and delete clicks.
 */
package com.syvitro.smartlist.remote.listener;

import com.syvitro.smartlist.remote.object.SongObject;

public interface PlaylistListener {
    void onClickInsert(SongObject songObject);

    void onClickDelete(SongObject songObject);
}
