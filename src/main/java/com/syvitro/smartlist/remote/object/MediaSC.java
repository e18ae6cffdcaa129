package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The stream urls of one SoundCloud song.
 */
public class MediaSC {
    @SerializedName("mediaStreams")
    List<MediaStream> mediaStreams;

    public void setMediaStreams(List<MediaStream> mediaStreams) {
        this.mediaStreams = mediaStreams;
    }
}
