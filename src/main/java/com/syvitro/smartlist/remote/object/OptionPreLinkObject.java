/*
 * PreLink that prints itself as JSON through Gson, including all inherited annotated fields.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class OptionPreLinkObject extends PreLink {
    @Override
    public String toString() {
        // A new default Gson is built on every call. Its output uses the serialized key names and
        // leaves out null fields.
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
    }
}
