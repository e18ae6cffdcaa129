package com.syvitro.smartlist.remote.database.objectrealm;

import com.google.gson.annotations.SerializedName;

/**
 * One offline YouTube song of the NAS list ("song" array), stored in the SongYT table; forSearch is
 * computed locally.
 */
public class SongObjectRealm {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("channel")
    private String channel;
    private String forSearch;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getForSearch() {
        return forSearch;
    }

    public void setForSearch(String forSearch) {
        this.forSearch = forSearch;
    }
}
