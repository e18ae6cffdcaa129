/*
 * Gson-mapped list row that carries a type code, an id, display and search names, image fields and
 * several flags. The constructors also build rows directly, including a loading placeholder.
 * Display and search names are read through getters that fall back to a second field and write
 * that fallback back into the first. Sorting goes by getFullName, equality by id alone, and two
 * transient fields hold selection context that Gson skips.
 */
package com.syvitro.smartlist.remote.object;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyrevioDataObject implements Comparable<SyrevioDataObject> {

    @SerializedName("type")
    private int type;
    @SerializedName("id")
    private String id;
    /**
     * Name stored under the JSON key "f". getFullName and setFullName fill it from fullName
     * whenever it is null or empty.
     */
    @SerializedName("f")
    private String f;
    @SerializedName("shortName")
    private String shortName;
    @SerializedName("nameForSearch")
    private String nameForSearch;
    @SerializedName("docId")
    private String docId;
    @SerializedName("genreId")
    private String genreId;
    @SerializedName("au")
    private boolean isAuto;
    @Expose
    @SerializedName("bonusData")
    private String bonusData;
    /**
     * Fallback read by getNameForSearch when nameForSearch is null or empty.
     */
    private String nameOfSearch;

    @SerializedName("isLoadingObject")
    private boolean isLoadingObject;
    /**
     * Defaults to true, so rows built by the constructors count as online until setIsOnline
     * changes them. A value under the key isGenreOnline replaces the default.
     */
    @SerializedName("isGenreOnline")
    private boolean isOnline = true;

    private boolean isDelete;
    private String typeOnline;
    private String linkOnline;
    private String linkChannel;

    /**
     * img and image are separate JSON keys with separate accessors: getNameImg reads img, and
     * getImage reads image.
     */
    @SerializedName("img")
    private String img;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @SerializedName("image")
    private String image;

    public boolean isLoadingObject() {
        return isLoadingObject;
    }

    public void setIsLoadingObject(boolean loadingObject) {
        isLoadingObject = loadingObject;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setIsOnline(boolean online) {
        isOnline = online;
    }

    /**
     * transient keeps both selection fields out of Gson output and input, so a row rebuilt from
     * JSON has them null.
     */
    private transient String selectFrom;
    private transient String selectFromData;
    private boolean isAds = false;

    public SyrevioDataObject(){

    }

    public SyrevioDataObject(int type){
        this.type = type;
    }

    public SyrevioDataObject(int type, String id, String f) {
        this.type = type;
        this.id = id;
        this.f = f;
    }

    public SyrevioDataObject(int type, String id, String f, boolean isAuto) {
        this.type = type;
        this.id = id;
        this.f = f;
        this.isAuto = isAuto;
    }

    /**
     * Argument order differs from the other constructors: id comes first, then type.
     */
    public SyrevioDataObject(String id, int type, String f, String shortName, String nameForSearch) {
        this.id = id;
        this.type = type;
        this.f = f;
        this.shortName = shortName;
        this.nameForSearch = nameForSearch;
    }

    /**
     * Builds a loading-placeholder row with no id.
     */
    public SyrevioDataObject(boolean isLoadingObject) {
        this.isLoadingObject = isLoadingObject;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * When f is null or empty, it is replaced by fullName and stays replaced, so this getter
     * changes the object. For example, f "" with fullName "Song A" returns "Song A" and leaves f
     * as "Song A". If both are empty, the result is whatever fullName holds, possibly null.
     */
    public String getFullName() {
        if (TextUtils.isEmpty(f)) {
            f = fullName;
        }
        return f;
    }


    /**
     * Passing null or "" stores fullName instead, so the name cannot be cleared while fullName is
     * set.
     */
    public void setFullName(String f) {
        this.f = f;
        if (TextUtils.isEmpty(this.f)) {
            this.f = fullName;
        }
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getNameForSearch() {
        // Same fallback-and-store pattern as getFullName: an empty nameForSearch takes
        // nameOfSearch and keeps it.
        if (TextUtils.isEmpty(nameForSearch)) {
            nameForSearch = nameOfSearch;
        }
        return nameForSearch;
    }

    public void setNameForSearch(String nameForSearch) {
        this.nameForSearch = nameForSearch;
    }

    /**
     * A second name key. It is read only as the fallback for f.
     */
    @SerializedName("fullName")
    private String fullName;

    public String getNameImg() {
        return img;
    }

    public void setNameImg(String img) {
        this.img = img;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getGenreId() {
        return genreId;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public boolean isAuto() {
        return isAuto;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    public String getBonusData() {
        return bonusData;
    }

    public void setBonusData(String bonusData) {
        this.bonusData = bonusData;
    }

    /**
     * Uses the getter on both sides, so both sides get the fullName fallback.
     */
    @Override
    public int compareTo(SyrevioDataObject o) {
        return this.getFullName().compareTo(o.getFullName());
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public String getSelectFrom() {
        return selectFrom;
    }

    public void setSelectFrom(String selectFrom) {
        this.selectFrom = selectFrom;
    }

    public String getSelectFromData() {
        return selectFromData;
    }

    public void setSelectFromData(String selectFromData) {
        this.selectFromData = selectFromData;
    }

    /**
     * Identity is id alone. A null argument or another type returns false, and hashCode is not
     * overridden.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SyrevioDataObject)) {
            return false;
        }
        return TextUtils.equals(this.id, ((SyrevioDataObject) obj).getId());
    }

    public boolean isAds() {
        return isAds;
    }

    public void setAds(boolean ads) {
        isAds = ads;
    }

    public String getTypeOnline() {
        return typeOnline;
    }

    public void setTypeOnline(String typeOnline) {
        this.typeOnline = typeOnline;
    }

    public String getLinkOnline() {
        return linkOnline;
    }

    public void setLinkOnline(String linkOnline) {
        this.linkOnline = linkOnline;
    }

    public String getLinkImg(Context context) {
        return null;
    }

    public String getLinkChannel() {
        return linkChannel;
    }

    public void setLinkChannel(String linkChannel) {
        this.linkChannel = linkChannel;
    }
}
