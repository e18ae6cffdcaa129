package com.syvitro.smartlist.remote.base;

import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope of the v2 API: the payload sits under "data".
 */
public class BaseResponse<T> {
    @SerializedName("data")
    T data;

    public T getData() {
        return data;
    }
}
