/*
 * Gson model of box settings: a box name plus four boolean switches, each mapped from its
 * snake_case JSON key through @SerializedName. The accessors only read and write the fields.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

public class SettingBoxObject {
    @SerializedName("box_name")
    private String boxName;
    /**
     * Like the other boolean fields, this is false when its key is missing from the JSON.
     */
    @SerializedName("score")
    private boolean score;
    @SerializedName("upnext")
    private boolean upNext;
    @SerializedName("use_nas")
    private boolean useNas;
    @SerializedName("use_assistant")
    private boolean useAssistant;

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public boolean isScore() {
        return score;
    }

    public void setScore(boolean score) {
        this.score = score;
    }

    public boolean isUpNext() {
        return upNext;
    }

    public void setUpNext(boolean upNext) {
        this.upNext = upNext;
    }


    public boolean isUseNas() {
        return useNas;
    }

    public void setUseNas(boolean useNas) {
        this.useNas = useNas;
    }

    public boolean isUseAssistant() {
        return useAssistant;
    }

    public void setUseAssistant(boolean useAssistant) {
        this.useAssistant = useAssistant;
    }
}
