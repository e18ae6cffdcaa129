/*
 * Gson model that pairs a target id and a song id with a nested SongObject read from the
 * "youtubeData" key. Gson fills that nested object through SongObject's own @SerializedName
 * fields, and the accessors here only read and write.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

public class SongYoutube {
    @SerializedName("targetId")
    private String targetId;

    @SerializedName("songId")
    private String songId;

    @SerializedName("youtubeData")
    private SongObject youtubeData;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public SongObject getYoutubeData() {
        return youtubeData;
    }

    public void setYoutubeData(SongObject youtubeData) {
        this.youtubeData = youtubeData;
    }
}
