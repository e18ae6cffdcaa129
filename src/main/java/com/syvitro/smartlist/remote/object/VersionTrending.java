package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the ads/trending version; the version is a float written as a string.
 */
public class VersionTrending {
    @SerializedName("version")
    String version;

    public String getVersion() {
        return version;
    }
}
