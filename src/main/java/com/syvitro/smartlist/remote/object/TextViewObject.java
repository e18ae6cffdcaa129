/*
 * Ties a number stt and a name to an Android TextView, so the view travels together with its
 * label; every field can be changed through its setter.
 */
package com.syvitro.smartlist.remote.object;

import android.widget.TextView;

public class TextViewObject {

    private int stt;
    private TextView tvName;
    private String name;

    public TextViewObject(int stt, TextView tvName, String name) {
        this.stt = stt;
        this.tvName = tvName;
        this.name = name;
    }

    public int getStt() {
        return stt;
    }

    public void setStt(int stt) {
        this.stt = stt;
    }

    public TextView getTvName() {
        return tvName;
    }

    public void setTvName(TextView tvName) {
        this.tvName = tvName;
    }

    public String getName() {
        return name;
    }

    /**
     * Delegates to String.hashCode, so equal names give equal values; throws NullPointerException
     * when name is null, for example after setName(null).
     */
    public int getNameHashCode() {
        return name.hashCode();
    }

    public void setName(String name) {
        this.name = name;
    }
}
