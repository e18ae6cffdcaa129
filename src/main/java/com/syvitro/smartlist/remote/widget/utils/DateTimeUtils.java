/*
 * Converts between Date and String using a SimpleDateFormat built fresh on each call from the
 * caller's pattern, always with Locale.US.
 */
package com.syvitro.smartlist.remote.widget.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * Returns null when the value is null or does not match the pattern.
     */
    public static Date getDateFromString(String value, String pattern) {
        if (value == null) {
            return null;
        }
        try {
            // parse(String) reads from the start of the text and may stop before its end, so text
            // whose beginning fits the pattern still yields a date; only a ParseException is
            // turned into null.
            return new SimpleDateFormat(pattern, Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String convertDateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
