package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the suggest server reply: the "suggest" list, null when absent.
 */
public class DataSearchSuggest {
    @SerializedName("suggest")
    List<SearchSuggest> lstSuggest;

    public List<SearchSuggest> getLstSuggest() {
        return lstSuggest;
    }
}
