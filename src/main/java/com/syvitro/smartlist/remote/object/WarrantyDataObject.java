package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the warranty data; expiredDate is "yyyy-MM-dd HH:mm:ss".
 */
public class WarrantyDataObject {
    @SerializedName("expiredDate")
    String expiredDate;
    @SerializedName("activePhone")
    String activePhone;

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getActivePhone() {
        return activePhone;
    }
}
