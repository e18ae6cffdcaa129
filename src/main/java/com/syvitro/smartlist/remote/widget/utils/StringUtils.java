/*
 * String helpers for character checks, digests, URL encoding and joining. compress and decompress
 * are inverses: text goes to UTF-8 bytes, then GZIP, then Base64Utils, and back the same way, with
 * decompress reading through IOUtils.readStream. The regex patterns are compiled once and shared
 * by every call.
 */
package com.syvitro.smartlist.remote.widget.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class StringUtils {
    /**
     * Matches any char that is not an ASCII letter, digit or \s, so "_" or "é" counts as special.
     */
    private static final Pattern SPECIAL = Pattern.compile("[^A-Za-z0-9\\s]");
    /**
     * Without UNICODE_CHARACTER_CLASS, \s matches only ASCII white space: space, tab, newline,
     * vertical tab, form feed and carriage return.
     */
    private static final Pattern SPACE = Pattern.compile("\\s");

    public static boolean isEmptyString(String text) {
        return text == null || text.isEmpty();
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String getMD5(String text) {
        return toHex(md5Bytes(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** True when the text holds anything but ASCII letters, digits and white space. */
    public static boolean isContainsSpecialCharacter(String text) {
        return text != null && SPECIAL.matcher(text).find();
    }

    public static boolean isContainsSpaceCharacter(String text) {
        return text != null && SPACE.matcher(text).find();
    }

    public static boolean containsHanScript(String text) {
        if (text == null) {
            return false;
        }
        // Steps by code point, not by char, so Han characters outside the BMP, which take two
        // chars, are tested as one code point.
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /** Box payload encoding: GZIP of the UTF-8 text, then Base64 on one line. */
    public static String compress(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The GZIP stream must be closed before the bytes are read, because closing writes its
        // trailer.
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return Base64Utils.encodeBytes(bytes.toByteArray());
    }

    /** Reverse of compress. */
    public static String decompress(String data) throws IOException, Base64DecoderException {
        // A Base64 error surfaces as Base64DecoderException, and corrupt GZIP data as IOException.
        byte[] compressed = Base64Utils.decodeBytes(data);
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(compressed))) {
            return IOUtils.readStream(in);
        }
    }

    /** True when the whole text parses as an int. */
    public static boolean isNumber(String text) {
        try {
            // parseInt(null) throws NumberFormatException, so null gives false. So do "+5 " with a
            // space and "2147483648", which overflows int, while "-12" and "+5" give true.
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String urlEncodeString(String text) {
        try {
            // UTF-8 is always supported, so the fallback branch should not run. Spaces are encoded
            // as "+".
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * Example: {"a","b","c"} with ", " gives "a, b, c". An empty array gives "", and null elements
     * are appended as "null".
     */
    public static String appendStringArrays(String[] items, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(items[i]);
        }
        return builder.toString();
    }

    static byte[] md5Bytes(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required JDK algorithm. A missing provider is rethrown unchecked instead of
            // being returned as a value.
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The & 0xff stops a negative byte from sign-extending. Byte -1 becomes 255 and prints
            // "ff", so every byte yields exactly two digits.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
