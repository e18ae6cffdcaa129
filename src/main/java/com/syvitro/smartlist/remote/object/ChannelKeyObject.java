package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model whose "channel" key holds the online-channel list as raw JSON-array text.
 */
public class ChannelKeyObject {
    @SerializedName("channel")
    String channel;

    public String getChannel() {
        return channel;
    }
}
