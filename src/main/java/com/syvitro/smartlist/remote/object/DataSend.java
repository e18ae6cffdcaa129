package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * JSON request body that sets the music-mode minutes on the box.
 */
public class DataSend {
    @SerializedName("minutes")
    String minutes;
    @SerializedName("serial_no")
    String serial_no;

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }
}
