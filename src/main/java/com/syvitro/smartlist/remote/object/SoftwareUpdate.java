package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the tablet update check; the update info sits under "data".
 */
public class SoftwareUpdate {
    @SerializedName("data")
    DataUpdate data;

    public DataUpdate getDataUpdate() {
        return data;
    }
}
