package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the preview server reply: the stream url of a song.
 */
public class YoutubePreview {
    @SerializedName("url")
    String url;

    public String getUrl() {
        return url;
    }
}
