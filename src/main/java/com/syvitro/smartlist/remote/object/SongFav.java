package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one NAS favourite song; source is "SYREVIO" or "YOUTUBE" (empty, never null, when missing).
 */
public class SongFav {
    @SerializedName("id")
    String id;
    @SerializedName("title")
    String title;
    @SerializedName("channel")
    String channel;
    @SerializedName("source")
    String source = "";
    @SerializedName("syrevio_id")
    String syrevio_id;
    @SerializedName("img")
    String img;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getChannel() {
        return channel;
    }

    public String getSource() {
        return source;
    }

    public String getSyrevio_id() {
        return syrevio_id;
    }

    public String getImg() {
        return img;
    }
}
