/*
 * Gson-mapped pair of lists read from the "singers" and "songs" keys. A key missing from the JSON
 * leaves its list null, not empty.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DataYoutube {
    @SerializedName("singers")
    private ArrayList<SingerYoutube> singers;
    /**
     * The field name differs from its key "songs". Renaming the key in JSON means updating this
     * annotation only.
     */
    @SerializedName("songs")
    private ArrayList<SongYoutube> songYoutube;

    public ArrayList<SingerYoutube> getSingers() {
        return singers;
    }

    public void setSingers(ArrayList<SingerYoutube> singers) {
        this.singers = singers;
    }

    public ArrayList<SongYoutube> getSongYoutube() {
        return songYoutube;
    }

    public void setSongYoutube(ArrayList<SongYoutube> songYoutube) {
        this.songYoutube = songYoutube;
    }
}
