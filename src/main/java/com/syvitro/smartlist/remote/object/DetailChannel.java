/*
 * Gson-mapped page of channel detail: an item list and two totals. The totals come from keys that
 * contain spaces and are kept as strings.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailChannel {

    @SerializedName("items")
    List<ItemsDetail> lstItems;
    /**
     * Keys "total song" and "total page" include a space, so only the annotations can bind them.
     * Callers must parse the values to use them as numbers.
     */
    @SerializedName("total song")
    String totalSong;
    @SerializedName("total page")
    String totalPage;

    public List<ItemsDetail> getLstItems() {
        return lstItems;
    }

    public void setLstItems(List<ItemsDetail> lstItems) {
        this.lstItems = lstItems;
    }

    public String getTotalSong() {
        return totalSong;
    }

    public void setTotalSong(String totalSong) {
        this.totalSong = totalSong;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }
}
