/*
 * Gson-mapped record of one ranked item with eight string fields. Each field's JSON key matches
 * its field name. Every field starts as an empty string, so a key missing from the JSON leaves ""
 * rather than null.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

public class DataSCTrending {
    @SerializedName("_id")
    String _id = "";
    @SerializedName("songid")
    String songid = "";
    @SerializedName("plink")
    String plink = "";
    @SerializedName("ctitle")
    String ctitle = "";
    @SerializedName("cchannel")
    String cchannel = "";
    @SerializedName("alink")
    String alink = "";
    @SerializedName("wlink")
    String wlink = "";
    /**
     * rank is kept as text. Callers that order by it must parse it, because string order puts "10"
     * before "9".
     */
    @SerializedName("rank")
    String rank = "";

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getSongid() {
        return songid;
    }

    public void setSongid(String songid) {
        this.songid = songid;
    }

    public String getPlink() {
        return plink;
    }

    public void setPlink(String plink) {
        this.plink = plink;
    }

    public String getCtitle() {
        return ctitle;
    }

    public void setCtitle(String ctitle) {
        this.ctitle = ctitle;
    }

    public String getCchannel() {
        return cchannel;
    }

    public void setCchannel(String cchannel) {
        this.cchannel = cchannel;
    }

    public String getAlink() {
        return alink;
    }

    public void setAlink(String alink) {
        this.alink = alink;
    }

    public String getWlink() {
        return wlink;
    }

    public void setWlink(String wlink) {
        this.wlink = wlink;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
