/*
 * Extends SyrevioDataObject for songs and also serves as a Gson model through its @SerializedName
 * fields. getLinkImg picks the image URL by id prefix. "Y" builds a thumbnail URL from a cached
 * quality flag, and "S" returns the stored image. Other ids go through a local lookup, the NAS,
 * the box IP for "V" ids and finally a domain fallback, storing the result in linkImage.
 * setVideoPath also derives the image file name, which getLinkImg and toJsonForClient use.
 * getPropertiesToImport and toJsonForClient flatten the song into short-key forms with different
 * rules.
 */
package com.syvitro.smartlist.remote.object;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SongObject extends SyrevioDataObject implements ISyrevioConstants {
    @Expose
    @SerializedName("videoPath")
    private String videoPath;

    /**
     * Holds the description under the key "de", read and written through getDescription and
     * setDescription.
     */
    @SerializedName("de")
    private String de;
    @SerializedName("linkImage")
    private String linkImage;
    @SerializedName("ath")
    private String author;
    @Expose
    @SerializedName("audioPath")
    private String audioPath;
    @Expose
    @SerializedName("lyricPath")
    private String lyricPath;
    @Expose
    @SerializedName("lyricData")
    private String lyricData;

    @Expose
    @SerializedName("client_id")
    private String client_id;

    /**
     * Defaults to true; toJsonForClient writes this flag only when it is false.
     */
    @SerializedName("isActive")
    private boolean isActive = true;

    @SerializedName("isProcessingData")
    private boolean isProcessingData;


    @Expose
    @SerializedName("singers")
    private ArrayList<SingerObject> singerObjects;

    /**
     * When non-empty, these ids take precedence over singerObjects when getPropertiesToImport
     * builds "iS".
     */
    @SerializedName("singerIds")
    private String[] singerIds;

    private boolean isYoutubeOffline = false;

    private long duration;

    private int typeSong;

    private String audioSC;

    private boolean isSoundCloudOffline = false;

    private boolean isSongAds = false;

    public SongObject() {
        super(-1);
    }


    public SongObject(int type, String id, String fullName) {
        super(type, id, fullName);
    }

    public SongObject(int type, String id, String fullName, boolean isAutoSync) {
        super(type, id, fullName, isAutoSync);
    }

    public SongObject(String id, int type, String fullName, String shortName, String search) {
        super(id, type, fullName, shortName, search);
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    /**
     * Unlike SingerObject, this method does not return early on a cached linkImage, so every call
     * recomputes the link, except in the "S" branch.
     */
    @Override
    public String getLinkImg(Context aboutContext) {
        try {
            String id = getId();
            String nameImg = getNameImg();
            // YouTube ids carry a leading "Y" that is stripped for the thumbnail URL
            if (id.startsWith("Y")) {
                StringBuilder stringBuilderYoutubeId = new StringBuilder(id);
                int flagApi = CachedUtils.getImgYoutube();
                String imageYoutubeId = "/default.jpg";
                switch (flagApi) {
                    case 0:
                        imageYoutubeId = "/default.jpg";
                        break;
                    case 1:
                        imageYoutubeId = "/mqdefault.jpg";
                        break;
                    case 2:
                        imageYoutubeId = "/hqdefault.jpg";
                        break;
                    case 3:
                        imageYoutubeId = "/sddefault.jpg";
                        break;
                }
                return linkImage = "https://i.ytimg.com/vi/" + stringBuilderYoutubeId.deleteCharAt(0) + imageYoutubeId;
            }

            if (id.startsWith("S")) {
                // This local variable hides the audioSC field. When the parent's image is null,
                // the stored link is returned without being changed.
                String audioSC = getImage();
                if (audioSC != null) {
                    return audioSC;
                }

                return getRealLinkImage();
            }

            // The assignment replaces linkImage even with an empty result, so a link set earlier
            // is lost unless a later step sets one.
            if (!TextUtils.isEmpty(linkImage = ApplicationUtils.checkImageInTab(id, nameImg, "song_images"))) {
                DBLog.e("Song Image 1", "linkImage = " + linkImage);
                return linkImage;
            }

            // With the NAS enabled and its IP set, the method always returns inside this block. It
            // returns the NAS URL when nameImg is non-empty, otherwise the domain path, so the "V"
            // branch is never reached.
            if (CachedUtils.getEnableNas()) {
                String nasIPNumber = CachedUtils.getNasIp();
                if (!TextUtils.isEmpty(nasIPNumber)) {
                    if (!TextUtils.isEmpty(nameImg) && !TextUtils.isEmpty(nasIPNumber)) {
                        linkImage = String.format(FORMAT_FULL_NAS_HTTP, nasIPNumber, "song_images", nameImg);
                        DBLog.e("Song Image 2", "linkImage = " + linkImage);
                        return linkImage;
                    } else {
                        linkImage = CachedUtils.getDomainImage() + "hanetsongimg/" + nameImg;
                        return linkImage;
                    }
                }
            }
            // Only ids starting with "V" try the box IP, which comes from CachedUtils.getBoxIp
            // rather than the gateway lookup that SingerObject uses.
            if (id.startsWith("V")) {
                String linkIPBox = CachedUtils.getBoxIp();
                if (!TextUtils.isEmpty(nameImg) && !TextUtils.isEmpty(linkIPBox)) {
                    linkImage = String.format(FORMAT_FULL_PREFIX_HTTP, linkIPBox, (isAuto() ? "auto_sync" + "/" : "") + "song_images", nameImg);
                    DBLog.e("Song Image 3", "linkImage = " + linkImage);
                    return linkImage;
                }

            }

            // This is the last fallback, the image domain plus "hanetsongimg/" plus the image
            // name, used only when no earlier step produced a link.
            if (TextUtils.isEmpty(linkImage)) {
                linkImage = CachedUtils.getDomainImage() + "hanetsongimg/" + nameImg;
            }

        } catch (Exception e) {
            // Any exception, such as a null id reaching startsWith, is printed, and whatever
            // linkImage holds at that moment is returned.
            e.printStackTrace();
        }
        return linkImage;
    }

    public void setRealLinkImage(String value) {
        linkImage = value;
    }

    public String getRealLinkImage() {
        return linkImage;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String[] getSingerIds() {
        return singerIds;
    }

    public void setSingerIds(String[] singerIds) {
        this.singerIds = singerIds;
    }

    /**
     * The image name comes from the text before the first run of dots: "abc.mp4" gives "abc.jpg",
     * and "a..b.mp4" gives "a.jpg". A null, empty or dot-leading value leaves the image name
     * unchanged.
     */
    public void setVideoPath(String value) {
        videoPath = value;
        if (!StringUtils.isEmptyString(value)) {
            String[] arrString = value.split("\\.+");
            if (arrString != null && arrString.length > 0 && !StringUtils.isEmptyString(arrString[0])) {
                setNameImg(arrString[0] + ".jpg");
            }
        }
    }

    public String getDescription() {
        return de;
    }

    public void setDescription(String value) {
        de = value;
    }

    /**
     * The video path goes through setVideoPath, so the clone re-derives its image name. Singers,
     * singer ids, author, audio and lyric paths, duration and genre are not copied.
     */
    public SongObject cloneSong() {
        SongObject songObject = new SongObject(this.getId(), this.getType(), this.getFullName(), this.getShortName(), this.getNameForSearch());
        songObject.setVideoPath(this.videoPath);
        songObject.setDescription(this.de);
        songObject.setRealLinkImage(this.linkImage);
        songObject.setIsOnline(this.isOnline());
        songObject.setIsActive(this.isActive);
        songObject.setSelectFrom(this.getSelectFrom());
        songObject.setSelectFromData(this.getSelectFromData());
        return songObject;
    }

    /**
     * Ids ending in "_U" produce only {"id": ...}. Other ids add f, and add isActive only when
     * false, de only when non-empty and img only when set. Any exception, such as a null id, makes
     * the method return null.
     */
    public JSONObject toJsonForClient() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", getId());
            if (!getId().endsWith("_U")) {
                jsonObject.put("f", getFullName());
                if (!isActive) {
                    jsonObject.put("isActive", isActive);
                }

                if (!StringUtils.isEmptyString(de)) {
                    jsonObject.put("de", de);
                }

                if (!StringUtils.isEmptyString(getNameImg())) {
                    jsonObject.put("img", getNameImg());
                }

            }
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public boolean isActive() {
        return isActive;
    }

    public void setIsActive(boolean active) {
        isActive = active;
    }

    public boolean isProcessingData() {
        return isProcessingData;
    }

    public void setIsProcessingData(boolean processingData) {
        isProcessingData = processingData;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getLyricPath() {
        return lyricPath;
    }

    public void setLyricPath(String lyricPath) {
        this.lyricPath = lyricPath;
    }

    public String getLyricData() {
        return lyricData;
    }

    public void setLyricData(String lyricData) {
        this.lyricData = lyricData;
    }

    public ArrayList<SingerObject> getSingerObjects() {
        return singerObjects;
    }

    public void setSingerObjects(ArrayList<SingerObject> value) {
        singerObjects = value;
    }

    public boolean isYoutubeOffline() {
        return isYoutubeOffline;
    }

    public void setIsYoutubeOffline(boolean value) {
        isYoutubeOffline = value;
    }

    @Override
    public String toString() {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(this);
        return json;
    }

    /**
     * Uses the same base keys as SingerObject. It adds "de" unless null or "Unknown", and "iS" and
     * "ath" when non-empty. It adds "ge" unless empty, "-1" or "0", and always adds "d".
     */
    public Map<String, Object> getPropertiesToImport() {
        Map<String, Object> data = new HashMap<>();
        data.put("t", getType());
        data.put("id", getId());
        data.put("f", getFullName());
        if (isAuto()) {
            data.put("au", isAuto());
        }
        String fullNameImport = getNameForSearch() + "|" + getShortName();
        data.put("s", fullNameImport);
        String valueBonus = getBonusData();
        if (!StringUtils.isEmptyString(valueBonus)) {
            data.put("bo", valueBonus);
        }

        if (de != null && !de.equals("Unknown")) {
            data.put("de", de);
        }
        String singerIdImport = null;
        if (singerIds != null && singerIds.length > 0) {
            singerIdImport = StringUtils.appendStringArrays(singerIds, "|");
        } else if (singerObjects != null && singerObjects.size() > 0) {
            // Joins the ids with "|" between them but not after the last one; singers with ids "1"
            // and "2" give "1|2".
            int size = singerObjects.size();
            singerIdImport = "";
            for (int i = 0; i < size; i++) {
                SingerObject singerObject = singerObjects.get(i);
                if (i < (size - 1)) {
                    singerIdImport += singerObject.getId() + "|";
                } else {
                    singerIdImport += singerObject.getId();
                }
            }
        }

        if (!StringUtils.isEmptyString(singerIdImport)) {
            data.put("iS", singerIdImport);
        }

        if (!StringUtils.isEmptyString(author)) {
            data.put("ath", author);
        }
        String value = getGenreId();
        if (!StringUtils.isEmptyString(value) && !value.equals("-1") && !value.equals("0")) {
            data.put("ge", value);
        }

        // Always added, so the map holds a null value under "d" when no video path is set; HashMap
        // accepts null values.
        data.put("d", videoPath);

        return data;
    }

    /**
     * Ignores this object and returns the image link of the song passed in; a null song throws.
     */
    public String getPathImage(Context aboutContext, SongObject song) {
        return song.getLinkImg(aboutContext);
    }

    public boolean isSoundCloudOffline() {
        return isSoundCloudOffline;
    }

    public void setSoundCloudOffline(boolean soundCloudOffline) {
        isSoundCloudOffline = soundCloudOffline;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getTypeSong() {
        return typeSong;
    }

    public void setTypeSong(int typeSong) {
        this.typeSong = typeSong;
    }

    public String getAudioSC() {
        return audioSC;
    }

    public void setAudioSC(String audioSC) {
        this.audioSC = audioSC;
    }

    public boolean isSongAds() {
        return isSongAds;
    }

    public void setSongAds(boolean songAds) {
        isSongAds = songAds;
    }
}
