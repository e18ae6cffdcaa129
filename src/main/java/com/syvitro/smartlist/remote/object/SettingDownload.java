/*
 * Gson model of download settings: an int enable flag, allowed time and date strings, and song,
 * image and apk values kept as plain strings. The no-argument constructor lets Gson create
 * instances. The three-argument constructor sets only enable, song and image.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

public class SettingDownload {

    /**
     * This is an int, not a boolean, so a missing "enable" key reads as 0.
     */
    @SerializedName("enable")
    private int enable;

    /**
     * Gson matches keys case-sensitively, so this must stay "allow_Time" with the capital T.
     */
    @SerializedName("allow_Time")
    private String allow_Time;

    @SerializedName("allow_date")
    private String allow_date;

    @SerializedName("song")
    private String downloadSong;

    @SerializedName("image")
    private String downloadImage;

    /**
     * The "apk" value is stored as a string as received; nothing here converts it to a boolean.
     */
    @SerializedName("apk")
    private String enableInstallApk;

    public SettingDownload() {
    }

    /**
     * The allowed time, allowed date and apk fields stay null with this constructor.
     */
    public SettingDownload(int enable, String downloadSong, String downloadImage) {
        this.enable = enable;
        this.downloadSong = downloadSong;
        this.downloadImage = downloadImage;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getDownloadSong() {
        return downloadSong;
    }

    public void setDownloadSong(String downloadSong) {
        this.downloadSong = downloadSong;
    }

    public String getDownloadImage() {
        return downloadImage;
    }

    public void setDownloadImage(String downloadImage) {
        this.downloadImage = downloadImage;
    }

    public String getAllow_date() {
        return allow_date;
    }

    public void setAllow_date(String allow_date) {
        this.allow_date = allow_date;
    }

    public String getAllow_Time() {
        return allow_Time;
    }

    public void setAllow_Time(String allow_Time) {
        this.allow_Time = allow_Time;
    }

    public String getEnableInstallApk() {
        return enableInstallApk;
    }

    public void setEnableInstallApk(String enableInstallApk) {
        this.enableInstallApk = enableInstallApk;
    }
}
