package com.anythink.core.api;

/** Stand-in for TopOn's ad error (an ad service, not rebuilt): a code and a message. */
public class AdError {
    private final String code;
    private final String message;

    public AdError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ] desc:[ " + message + " ]";
    }
}
