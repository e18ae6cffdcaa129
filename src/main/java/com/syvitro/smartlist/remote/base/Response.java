package com.syvitro.smartlist.remote.base;

import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope of the NAS API: the payload sits under "data".
 */
public class Response<T> {
    @SerializedName("data")
    T data;

    public T getData() {
        return data;
    }
}
