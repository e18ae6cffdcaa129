package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the payment QR reply.
 */
public class QrCode {
    @SerializedName("qrcode")
    String qrcode;

    public String getQrcode() {
        return qrcode;
    }
}
