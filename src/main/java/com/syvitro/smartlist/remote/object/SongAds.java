/*
 * Read-only Gson target for one ad entry. Gson fills the fields by reflection, and the getters
 * return them unchanged.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one advertised song; ctype is "SYREVIO" or "YT" (empty, never null, when missing).
 */
public class SongAds {
    @SerializedName("ctitle")
    String ctitle;
    @SerializedName("cchannel")
    String cchannel;
    @SerializedName("avatar")
    String avatar;
    /**
     * The "" initializer takes effect because the class has an implicit no-argument constructor,
     * which Gson uses before it assigns the keys that are present.
     */
    @SerializedName("ctype")
    String ctype = "";
    /**
     * The JSON key is the lowercase "videoid", unlike "videoId" in DataHotsTrend, and Gson matches
     * key names case-sensitively.
     */
    @SerializedName("videoid")
    String videoid;
    @SerializedName("path")
    String path;

    public String getCtitle() {
        return ctitle;
    }

    public String getCchannel() {
        return cchannel;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCtype() {
        return ctype;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getPath() {
        return path;
    }
}
