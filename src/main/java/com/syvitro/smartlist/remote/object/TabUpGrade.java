/*
 * Gson-mapped pair of a download link and a version code, read from the keys link and
 * version_code, with plain accessors.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

public class TabUpGrade {

    @SerializedName("link")
    String link;

    @SerializedName("version_code")
    String version_code;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * The version code is a String, so comparing versions numerically requires parsing it first.
     */
    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

}
