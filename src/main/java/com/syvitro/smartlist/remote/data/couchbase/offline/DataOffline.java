/*
 * Parses a JSON string into an OptionPreLinkObject with a default Gson instance, building a new
 * Gson on every call.
 */
package com.syvitro.smartlist.remote.data.couchbase.offline;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syvitro.smartlist.remote.object.OptionPreLinkObject;

public class DataOffline {

    public static OptionPreLinkObject parsingPreLinkOptionIndexObject(String json) {
        Gson gson = new GsonBuilder().create();
        OptionPreLinkObject tmp = gson.fromJson(json, OptionPreLinkObject.class);
        return tmp;
    }
}
