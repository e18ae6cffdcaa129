/*
 * Gson model of one page of search results: a collection of SoundCloudObject items, the next-page
 * link, a query URN and the total result count. Each field is bound to its JSON key through
 * @SerializedName.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultSoundCloud {

    @SerializedName("collection")
    private List<SoundCloudObject> soundCloudObject;

    /**
     * Filled from the JSON "next_href" value; it stays null when the key is missing.
     */
    @SerializedName("next_href")
    private String nextpage;

    @SerializedName("query_urn")
    private String query_urn;

    /**
     * This is a primitive int, so it reads as 0 when "total_results" is absent from the JSON.
     */
    @SerializedName("total_results")
    private int total_results;

    public List<SoundCloudObject> getSoundCloudObject() {
        return soundCloudObject;
    }

    public void setSoundCloudObject(List<SoundCloudObject> soundCloudObject) {
        this.soundCloudObject = soundCloudObject;
    }

    public String getNextpage() {
        return nextpage;
    }

    public void setNextpage(String nextpage) {
        this.nextpage = nextpage;
    }

    public String getQuery_urn() {
        return query_urn;
    }

    public void setQuery_urn(String query_urn) {
        this.query_urn = query_urn;
    }

    public int getTotal_results() {
        return total_results;
    }

    public void setTotal_results(int total_results) {
        this.total_results = total_results;
    }
}
