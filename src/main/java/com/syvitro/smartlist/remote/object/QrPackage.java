/*
 * Gson-mapped reply with a status code, a message and a price list, all held as strings.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

public class QrPackage {
    /**
     * The key "status code" contains a space, so only this annotation can bind it.
     */
    @SerializedName("status code")
    String status_code;
    @SerializedName("message")
    String message;
    @SerializedName("price_list")
    String price_list;

    public String getPrice_list() {
        return price_list;
    }

    public void setPrice_list(String price_list) {
        this.price_list = price_list;
    }
}
