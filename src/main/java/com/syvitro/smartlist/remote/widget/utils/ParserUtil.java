/*
 * Wraps one shared Gson instance. Empty or null input and any exception thrown while parsing both
 * give null, and the error is logged.
 */
package com.syvitro.smartlist.remote.widget.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson helpers that return null for empty or malformed JSON instead of throwing.
 */
public class ParserUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Type type) {
        if (StringUtils.isEmptyString(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            DBLog.e("ParserUtil", "fromJson: " + e.getMessage());
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        // The cast makes Java pick the Type overload, so this call does not resolve back to
        // itself.
        return fromJson(json, (Type) cls);
    }
}
