/*
 * Read-only Gson target for a search hit. id is a primitive long, so it reads 0 when the key is
 * missing, while each string field reads null. Nothing here changes the values after parsing.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one SoundCloud track from the api-v2 search.
 */
public class SoundCloudObject {
    @SerializedName("id")
    long id;
    @SerializedName("title")
    String title;
    @SerializedName("permalink_url")
    String permalink_url;
    @SerializedName("artwork_url")
    String artwork_url;
    @SerializedName("description")
    String description;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPermalink_url() {
        return permalink_url;
    }

    public String getArtwork_url() {
        return artwork_url;
    }

    public String getDescription() {
        return description;
    }
}
