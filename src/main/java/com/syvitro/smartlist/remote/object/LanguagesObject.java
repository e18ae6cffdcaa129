package com.syvitro.smartlist.remote.object;

/**
 * One language option: its code (values) and its display name (title).
 */
public class LanguagesObject {
    private String values;
    private String title;

    public LanguagesObject(String values, String title) {
        this.values = values;
        this.title = title;
    }

    public String getValues() {
        return values;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A fresh copy, detached from the list that holds this one.
     */
    public LanguagesObject clean() {
        return new LanguagesObject(values, title);
    }
}
