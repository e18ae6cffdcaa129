/*
 * Gson-mapped description of a version record: creation text, last-update time, version code and
 * name, link, message and two extra string fields. Gson fills it through the no-argument
 * constructor. Code can also build one directly with the four-argument constructor. Fields the
 * JSON lacks keep Java defaults: null for strings, and 0 for lastUpdate and versionCode.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

public class DataUpdate {
    @SerializedName("createAt")
    private String createAt;

    /**
     * Read as a long. If the key is missing, the value is 0, so a check like "lastUpdate > 0"
     * tells a real value from an absent one.
     */
    @SerializedName("lastUpdate")
    private long lastUpdate;

    /**
     * Integer code, with 0 when absent. Numeric comparison between two records should use this
     * field rather than versionName text.
     */
    @SerializedName("versionCode")
    private int versionCode;

    @SerializedName("versionName")
    private String versionName;

    @SerializedName("link")
    private String link;

    @SerializedName("message")
    private String message;

    /**
     * The JSON key is matched exactly as spelled here. Changing the annotation string or the
     * accessor names breaks parsing or callers.
     */
    @SerializedName("allowFreeDonwload")
    private String allowFreeDonwload;

    @SerializedName("upnext")
    private String upnext;

    /**
     * Lets Gson create the instance. All fields stay at their defaults until Gson or the setters
     * fill them.
     */
    public DataUpdate() {
    }

    /**
     * Sets only four fields. createAt, lastUpdate, allowFreeDonwload and upnext keep their
     * defaults: null, 0, null and null.
     */
    public DataUpdate(int versionCode, String versionName, String link, String message) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.link = link;
        this.message = message;
    }

    public String getAllowFreeDonwload() {
        return allowFreeDonwload;
    }

    public void setAllowFreeDonwload(String allowFreeDonwload) {
        this.allowFreeDonwload = allowFreeDonwload;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUpnext() {
        return upnext;
    }

    public void setUpnext(String upnext) {
        this.upnext = upnext;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
