/*
 * Callback mirroring three ExoPlayer events: playback state changes, playback errors and track
 * changes.
 */
package com.syvitro.smartlist.remote.listener;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Tracks;

public interface PlayerListener {
    void onPlaybackStateChanged(int playbackState);

    void onPlayerError(PlaybackException error);

    void onTracksChanged(Tracks tracks);
}
