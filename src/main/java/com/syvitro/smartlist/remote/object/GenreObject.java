/*
 * Genre entry with an id, name, thumbnail, image and delete flag. Gson fills name and thumb.
 * setName splits a comma-separated name into listNames. getName and isGenre read that list, so a
 * name set through setNameGener alone is never split and isGenre then returns false. stripAccents
 * is a static helper that works apart from instance state.
 */
package com.syvitro.smartlist.remote.object;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Objects;

public class GenreObject {
    private static final String TAG = "GenreObject";
    /**
     * Grows with each setName call and is never cleared here. After setName("Pop") and
     * setName("Rock"), the list holds both and getName returns "Pop".
     */
    private ArrayList<String> listNames = new ArrayList<>();
    private int id;
    @Expose
    @SerializedName("name")
    private String nameGener;
    @SerializedName("thumb")
    private String thumb;

    private String images;
    private boolean isDelete;

    public String getNameGener() {
        return nameGener;
    }

    public void setNameGener(String nameGener) {
        this.nameGener = nameGener;
    }

    public GenreObject(int id) {
        this.id = id;
    }

    /**
     * Goes through setName rather than assigning the field, so listNames is filled from the start.
     */
    public GenreObject(int id, String name, String images, Context context) {
        this.id = id;
        setName(name);
        setImages(images);
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The first split part wins over the raw string. For nameGener "Pop,Rock", this returns "Pop".
     * With an empty or null list, it returns nameGener unchanged.
     */
    public String getName() {
        if (!Objects.isNull(listNames) && listNames.size() > 0)
            return listNames.get(0);
        return nameGener;
    }

    public void setName(String nameGener) {
        this.nameGener = nameGener;
        if (!StringUtils.isEmptyString(nameGener)) {
            // Runs of commas act as one separator, and empty parts are skipped. For example,
            // ",Pop,,Rock" yields "Pop" and "Rock". Spaces around a part are kept, so "Pop, Rock"
            // stores " Rock".
            String[] arrNames = nameGener.split("\\,+");
            if (!Objects.isNull(arrNames) && arrNames.length > 0) {
                for (String name : arrNames) {
                    if (!StringUtils.isEmptyString(name))
                        listNames.add(name);
                }
            }

        }
    }

    /**
     * Case-insensitive exact match against the split parts. "pop" matches "Pop", but "Rock" does
     * not match " Rock".
     */
    public boolean isGenre(String name) {
        if (Objects.isNull(listNames) || listNames.size() <= 0 || StringUtils.isEmptyString(name))
            return false;
        for (String value : listNames) {
            if (value.equalsIgnoreCase(name)) return true;
        }
        return false;
    }

    /**
     * NFD decomposition splits each accented letter into a base letter plus combining marks, and
     * the regex then drops those marks. For example, "é" becomes "e".
     */
    public static String stripAccents(String input) {
        return Normalizer.normalize(input, Normalizer.Form.NFD).replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }
}
