/*
 * Wraps the single string found under the JSON key "song" and keeps it as raw text.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

public class HotsTrending {
    @SerializedName("song")
    String dataHotsTrend;

    public String getDataHotsTrend() {
        return dataHotsTrend;
    }

    public void setDataHotsTrend(String dataHotsTrend) {
        this.dataHotsTrend = dataHotsTrend;
    }
}
