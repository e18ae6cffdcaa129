package com.syvitro.smartlist.remote.widget.utils;

/**
 * Thrown when a Base64 payload from the box cannot be decoded.
 */
public class Base64DecoderException extends Exception {

    /**
     * No message; the other constructor carries the decoder's reason or "null data".
     */
    public Base64DecoderException() {
        super();
    }

    public Base64DecoderException(String message) {
        super(message);
    }
}
