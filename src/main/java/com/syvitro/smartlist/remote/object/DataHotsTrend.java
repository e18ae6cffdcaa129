package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one trending or hot song; ctype is "SYREVIO" or "YT" (empty, never null, when missing).
 */
public class DataHotsTrend {
    @SerializedName("ctitle")
    String ctitle;
    @SerializedName("cchannel")
    String cchannel;
    @SerializedName("ctype")
    String ctype = "";
    @SerializedName("videoId")
    String videoId;
    @SerializedName("path")
    String path;

    public String getCtitle() {
        return ctitle;
    }

    public String getCchannel() {
        return cchannel;
    }

    public String getCtype() {
        return ctype;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getPath() {
        return path;
    }
}
