/*
 * Plain Gson model of one SoundCloud entry: each annotated field takes the JSON key named in its
 * annotation, and the getters and setters only read and write the fields.
 */
package com.syvitro.smartlist.remote.database.objectrealm;

import com.google.gson.annotations.SerializedName;

/**
 * One offline SoundCloud song of the NAS list ("soundcloud" array), stored in the SongSC table;
 * forSearch is computed locally.
 */
public class SongSoundCloud {
    @SerializedName("songid")
    private String songid;
    @SerializedName("title")
    private String title;
    @SerializedName("username")
    private String username;
    @SerializedName("artlink")
    private String artlink;
    @SerializedName("plink")
    private String plink;
    @SerializedName("wavelink")
    private String wavelink;
    /**
     * Not annotated like the fields above; it holds whatever setForSearch stored, and stays null
     * after parsing unless the JSON carries a key Gson matches to this field.
     */
    private String forSearch;

    public String getSongid() {
        return songid;
    }

    public void setSongid(String songid) {
        this.songid = songid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getArtlink() {
        return artlink;
    }

    public void setArtlink(String artlink) {
        this.artlink = artlink;
    }

    public String getPlink() {
        return plink;
    }

    public void setPlink(String plink) {
        this.plink = plink;
    }

    public String getWavelink() {
        return wavelink;
    }

    public void setWavelink(String wavelink) {
        this.wavelink = wavelink;
    }

    public String getForSearch() {
        return forSearch;
    }

    public void setForSearch(String forSearch) {
        this.forSearch = forSearch;
    }
}
