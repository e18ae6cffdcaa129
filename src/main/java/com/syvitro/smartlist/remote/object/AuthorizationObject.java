package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * Gson payload of the v2 token call; the token is later sent in the "authorization" header.
 */
public class AuthorizationObject {
    @SerializedName("token")
    String token;

    public String getToken() {
        return token;
    }
}
