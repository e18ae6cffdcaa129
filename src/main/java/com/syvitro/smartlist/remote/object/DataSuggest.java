package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model whose "keyword" key holds the suggested keywords as raw JSON-array text ("[]" when empty).
 */
public class DataSuggest {
    @SerializedName("keyword")
    String keyword;

    public String getKeyword() {
        return keyword;
    }
}
