/*
 * Gson-mapped pair of strings read from the keys "newclientid" and "status". Each stays null when
 * its key is missing.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

public class KeySoundCloud {
    @SerializedName("newclientid")
    String newclientid;
    @SerializedName("status")
    String status;

    public String getNewclientid() {
        return newclientid;
    }

    public void setNewclientid(String newclientid) {
        this.newclientid = newclientid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
