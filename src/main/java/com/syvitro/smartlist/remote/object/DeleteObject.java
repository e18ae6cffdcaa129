package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * One genre, song or singer marked for deletion; a list of these is sent to the box as JSON.
 */
public class DeleteObject {
    @SerializedName("id")
    String id;
    @SerializedName("type")
    int type;

    public DeleteObject(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
