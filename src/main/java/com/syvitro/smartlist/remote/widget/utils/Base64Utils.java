package com.syvitro.smartlist.remote.widget.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 text codec of the box protocol: UTF-8 text, encoded on one line (no wrapping), since
 * every message is a single "command:data" line. Decoding ignores white space and rejects any
 * other character outside the Base64 alphabet.
 */
public class Base64Utils {

    public static String encode(String text) {
        // Null text throws NullPointerException, whereas decode reports null as
        // Base64DecoderException.
        return encodeBytes(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String data) throws Base64DecoderException {
        return new String(decodeBytes(data), StandardCharsets.UTF_8);
    }

    static String encodeBytes(byte[] bytes) {
        // Basic alphabet with '=' padding: "hi" gives "aGk=".
        return Base64.getEncoder().encodeToString(bytes);
    }

    static byte[] decodeBytes(String data) throws Base64DecoderException {
        if (data == null) {
            throw new Base64DecoderException("null data");
        }
        try {
            // White space is stripped first because the basic decoder rejects line breaks.
            return Base64.getDecoder().decode(data.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw new Base64DecoderException(e.getMessage());
        }
    }
}
