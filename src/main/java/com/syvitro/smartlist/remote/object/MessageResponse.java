package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of an HTTP error body, also built locally by ResponseListener when no body was
 * parsed.
 */
public class MessageResponse {
    @SerializedName("message")
    String message;
    @SerializedName("code")
    String code;
    @SerializedName("messages")
    List<String> messages;
    @SerializedName("statusCode")
    int statusCode;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
