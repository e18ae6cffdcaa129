package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the device activation reply: "data" is true when the device is active.
 */
public class ResultObject {
    @SerializedName("data")
    boolean data;

    public boolean isData() {
        return data;
    }
}
