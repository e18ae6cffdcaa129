package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one YouTube video of a channel page.
 */
public class ItemsDetail {
    @SerializedName("videoId")
    String videoId;
    @SerializedName("image")
    String image;
    @SerializedName("title")
    String title;

    public String getVideoId() {
        return videoId;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
