/*
 * Gson-mapped server reply: several strings, such as links, server addresses, a search key and an
 * error, plus two nested objects, TabUpGrade and SettingDownload. Fields are package-private, so
 * OptionPreLinkObject and other classes in this package read them directly. Every field stays null
 * when its key is absent.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

public class PreLink {
    @SerializedName("cdnlink")
    String cdnlink;
    @SerializedName("err")
    String err;
    /**
     * Bound to the key "smartlist_domain". The Java name differs from the key, so only the
     * annotation ties them together.
     */
    @SerializedName("smartlist_domain")
    String domain;
    /**
     * The nested objects are parsed by Gson into their own types. A missing key leaves them null,
     * so callers must check before reading their members.
     */
    @SerializedName("tab_upgrade")
    TabUpGrade tabUpGrade;
    @SerializedName("download")
    SettingDownload settingDownload;
    /**
     * The underscore names mirror their JSON keys, and the accessors keep the same spelling.
     */
    @SerializedName("key_search")
    String key_search;
    @SerializedName("suggest_server")
    String suggest_server;
    @SerializedName("preview_server")
    String preview_server;

    public String getCdnlink() {
        return cdnlink;
    }

    public void setCdnlink(String cdnlink) {
        this.cdnlink = cdnlink;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public TabUpGrade getTabUpGrade() {
        return tabUpGrade;
    }

    public void setTabUpGrade(TabUpGrade tabUpGrade) {
        this.tabUpGrade = tabUpGrade;
    }

    public SettingDownload getSettingDownload() {
        return settingDownload;
    }

    public void setSettingDownload(SettingDownload settingDownload) {
        this.settingDownload = settingDownload;
    }

    public String getKey_search() {
        return key_search;
    }

    public void setKey_search(String key_search) {
        this.key_search = key_search;
    }

    public String getSuggest_server() {
        return suggest_server;
    }

    public void setSuggest_server(String suggest_server) {
        this.suggest_server = suggest_server;
    }

    public String getPreview_server() {
        return preview_server;
    }

    public void setPreview_server(String preview_server) {
        this.preview_server = preview_server;
    }
}
