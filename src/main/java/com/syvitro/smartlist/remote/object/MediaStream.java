/*
 * Write-only Gson model: url is set through the setter and serialized under the "url" key.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * One SoundCloud stream url.
 */
public class MediaStream {
    @SerializedName("url")
    String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
