package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * JSON request body that stops the room time on the box.
 */
public class StopRomDataSend {
    @SerializedName("deviceId")
    String deviceId;
    @SerializedName("cmdCode")
    String cmdCode;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setCmdCode(String cmdCode) {
        this.cmdCode = cmdCode;
    }
}
