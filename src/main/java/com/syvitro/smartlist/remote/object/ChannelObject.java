/*
 * Read-only Gson target whose fields are set by reflection. With no defaults, each getter returns
 * null when its key is missing from the reply.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one online channel; type is "SYREVIO" or "YT".
 */
public class ChannelObject {
    @SerializedName("channel")
    String channel;
    @SerializedName("link")
    String link;
    /**
     * Unlike ctype in SongAds, type has no "" default, so a missing key leaves it null.
     */
    @SerializedName("type")
    String type;
    @SerializedName("url")
    String url;

    public String getChannel() {
        return channel;
    }

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
