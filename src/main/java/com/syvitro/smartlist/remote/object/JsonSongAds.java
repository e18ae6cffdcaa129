/*
 * Gson-mapped reply with an error string under "err" and a list of SongAds under "song". Either
 * one stays null when its key is absent.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JsonSongAds {
    @SerializedName("err")
    String err;
    @SerializedName("song")
    List<SongAds> songAds;

    public List<SongAds> getSongAds() {
        return songAds;
    }

    public void setSongAds(List<SongAds> songAds) {
        this.songAds = songAds;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }
}
