/*
 * Read-only Gson target with no setters and no defaults. Each getter returns null when the
 * suggestion lacks that key, including id, which is held as a string.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one YouTube song suggestion.
 */
public class SearchSuggest {
    @SerializedName("id")
    String id;
    @SerializedName("title")
    String title;
    @SerializedName("channel")
    String channel;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getChannel() {
        return channel;
    }
}
