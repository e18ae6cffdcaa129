package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the warranty lookup reply; the data sits under "data".
 */
public class WarrantyObject {
    @SerializedName("data")
    WarrantyDataObject data;

    public WarrantyDataObject getData() {
        return data;
    }
}
