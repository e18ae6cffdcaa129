package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the box API status reply.
 */
public class RainBowStatus {
    @SerializedName("msg")
    String msg;

    public String getMsg() {
        return msg;
    }
}
