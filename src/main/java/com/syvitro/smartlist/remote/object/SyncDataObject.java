/*
 * Holds the state exchanged during a sync as a Gson-mapped object. Each field's @SerializedName
 * gives its JSON key, and each field has a plain getter and setter that read or write it with no
 * checks or copying. The constructor fills only play, tone, lip and track; every other field keeps
 * its Java default or initializer until a setter or deserialization sets it. Several accessor
 * names differ from their JSON keys, so code that builds or reads the JSON must go by the
 * annotation, not by the method name.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SyncDataObject {

    @SerializedName("is_music_mode")
    private boolean is_music_mode;

    @Expose
    @SerializedName("ip_address")
    private String ipAddress;

    @SerializedName("nasSoundcloudIp")
    private String nasSoundcloudIp;

    /**
     * Stored under the key nasYoutube, not nasYoutubeIp.
     */
    @SerializedName("nasYoutube")
    private String nasYoutubeIp;

    /**
     * Defaults to true only when the object is built through the constructor. Gson finds no
     * no-argument constructor here and allocates the object without running initializers, so a
     * parsed JSON that lacks is_tone leaves this field false.
     */
    @SerializedName("is_tone")
    private boolean isTone = true;

    @SerializedName("is_mall_mode")
    private boolean isMallMode;

    @SerializedName("optionYoutube")
    private String optionYoutube;

    @SerializedName("is_youtube_player")
    private boolean isYoutubePlayer;

    /**
     * Sent as current_position and accessed through getPosition and setPosition.
     */
    @SerializedName("current_position")
    private int position;

    /**
     * Ids kept under the key download_list and exposed as getListDownloadIds.
     */
    @SerializedName("download_list")
    private ArrayList<String> download_list;

    /**
     * The explicit 0 equals the int default, so duration is 0 until it is set, whichever way the
     * object was created.
     */
    @SerializedName("duration")
    private int duration = 0;

    /**
     * play is read and written as getStatePlay and setStatePlay, and lip as getStateLip and
     * setStateLip.
     */
    @SerializedName("play")
    private int play;

    /**
     * This integer tone, under the key tone, is separate from the boolean isTone under is_tone.
     * The two setTone overloads choose between them by argument type: setTone(1) writes this field
     * and setTone(true) writes isTone.
     */
    @SerializedName("tone")
    private int tone;

    @SerializedName("lip")
    private int lip;

    @SerializedName("md5")
    private String md5;

    /**
     * A single string, kept separately from the parsed song list in datas.
     */
    @SerializedName("songDatas")
    private String songDatas;

    /**
     * SongObject list under the key datas, exposed as getListSongObjects.
     */
    @SerializedName("datas")
    private ArrayList<SongObject> datas;

    @SerializedName("enableYtNas")
    private boolean enableYtNas;

    @SerializedName("hidden")
    private int hidden;

    @SerializedName("nas")
    private String nas;

    @SerializedName("serial")
    private String serial;

    @SerializedName("track")
    private int track;

    @SerializedName("ktvId")
    private String ktvId;

    @SerializedName("enableL4")
    private boolean enableL4;

    @SerializedName("safe_search")
    private String safe_search;

    @SerializedName("version_youtube_app")
    private String versionYoutubeApp;

    @SerializedName("nas_soundcloud_off")
    private boolean nasSoundCloudOff;

    @SerializedName("is_score_mode_yt")
    private boolean isScoreModeYt;

    @SerializedName("server_youtube")
    private int server_youtube;

    @Expose
    @SerializedName("token_rainbow")
    private String tokenRainbow;

    @SerializedName("is_score_mode_syrevio")
    private boolean isScoreSyrevio;

    @SerializedName("type_box")
    private String typeBox;

    @SerializedName("ipv4")
    private String ipV4;


    /**
     * Example: new SyncDataObject(1, 2, 0, 5) sets play 1, tone 2, lip 0 and track 5, leaves
     * isTone true and duration 0, and leaves every string and list null and every other boolean
     * false.
     */
    public SyncDataObject(int play, int tone, int lip, int track) {
        this.play = play;
        this.tone = tone;
        this.lip = lip;
        this.track = track;
    }

    public boolean isMusic_mode() {
        return is_music_mode;
    }

    public void setMusic_mode(boolean is_music_mode) {
        this.is_music_mode = is_music_mode;
    }

    public String getNasYoutubeIp() {
        return nasYoutubeIp;
    }

    public String getNasSoundcloudIp() {
        return nasSoundcloudIp;
    }

    public String getIPAddress() {
        return ipAddress;
    }

    public void setIPAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setNasSoundcloudIp(String nasSoundcloudIp) {
        this.nasSoundcloudIp = nasSoundcloudIp;
    }

    public boolean isTone() {
        return isTone;
    }

    /**
     * Writes the boolean isTone; overload resolution keeps this apart from setTone(int).
     */
    public void setTone(boolean tone) {
        isTone = tone;
    }

    public boolean isMallMode() {
        return isMallMode;
    }

    public void setMallMode(boolean mallMode) {
        isMallMode = mallMode;
    }

    public void setNasYoutubeIp(String nasYoutubeIp) {
        this.nasYoutubeIp = nasYoutubeIp;
    }

    public String getOptionYoutube() {
        return optionYoutube;
    }

    public void setOptionYoutube(String optionYoutube) {
        this.optionYoutube = optionYoutube;
    }

    public boolean isYoutubePlayer() {
        return isYoutubePlayer;
    }

    public void setYoutubePlayer(boolean youtubePlayer) {
        isYoutubePlayer = youtubePlayer;
    }


    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object; returns
     * null if datas was never set.
     */
    public ArrayList<SongObject> getListSongObjects() {
        return datas;
    }

    /**
     * Stores the caller's list as-is, without copying it.
     */
    public void setListSongObjects(ArrayList<SongObject> datas) {
        this.datas = datas;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getStatePlay() {
        return play;
    }

    public void setStatePlay(int play) {
        this.play = play;
    }

    public int getTone() {
        return tone;
    }

    public void setTone(int tone) {
        this.tone = tone;
    }

    public int getStateLip() {
        return lip;
    }

    public void setStateLip(int lip) {
        this.lip = lip;
    }

    public String getSongDatas() {
        return songDatas;
    }

    public void setSongDatas(String songDatas) {
        this.songDatas = songDatas;
    }

    /**
     * Works like getListSongObjects: the returned list is the stored field, or null.
     */
    public ArrayList<String> getListDownloadIds() {
        return download_list;
    }

    public void setListDownloadIds(ArrayList<String> download_list) {
        this.download_list = download_list;
    }

    public boolean isEnableYtNas() {
        return enableYtNas;
    }

    public void setEnableYtNas(boolean enableYtNas) {
        this.enableYtNas = enableYtNas;
    }

    public int getHidden() {
        return hidden;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public String getNas() {
        return nas;
    }

    public void setNas(String nas) {
        this.nas = nas;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public int getTrack() {
        return track;
    }

    public void setTrack(int track) {
        this.track = track;
    }

    public String getKtvId() {
        return ktvId;
    }

    public void setKtvId(String ktvId) {
        this.ktvId = ktvId;
    }

    public boolean isEnableL4() {
        return enableL4;
    }

    public void setEnableL4(boolean enableL4) {
        this.enableL4 = enableL4;
    }

    public String getSafe_search() {
        return safe_search;
    }

    public void setSafe_search(String safe_search) {
        this.safe_search = safe_search;
    }

    public String getVersionYoutubeApp() {
        return versionYoutubeApp;
    }

    public void setVersionYoutubeApp(String versionYoutubeApp) {
        this.versionYoutubeApp = versionYoutubeApp;
    }

    public String getIpV4() {
        return ipV4;
    }

    public void setIpV4(String ipV4) {
        this.ipV4 = ipV4;
    }

    public boolean isNasSoundCloudOff() {
        return nasSoundCloudOff;
    }

    public void setNasSoundCloudOff(boolean nasSoundCloudOff) {
        this.nasSoundCloudOff = nasSoundCloudOff;
    }

    public boolean isScoreModeYt() {
        return isScoreModeYt;
    }

    public void setScoreModeYt(boolean scoreModeYt) {
        isScoreModeYt = scoreModeYt;
    }

    public int getServer_youtube() {
        return server_youtube;
    }

    public void setServer_youtube(int server_youtube) {
        this.server_youtube = server_youtube;
    }

    public String getTokenRainbow() {
        return tokenRainbow;
    }

    public void setTokenRainbow(String tokenRainbow) {
        this.tokenRainbow = tokenRainbow;
    }

    public boolean isScoreSyrevio() {
        return isScoreSyrevio;
    }

    public void setScoreSyrevio(boolean scoreSyrevio) {
        isScoreSyrevio = scoreSyrevio;
    }

    public String getTypeBox() {
        return typeBox;
    }

    public void setTypeBox(String typeBox) {
        this.typeBox = typeBox;
    }
}
