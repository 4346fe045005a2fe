package com.google.android.gms.ads;

/** Plain stand-in of Google Mobile Ads' load error. */
public class LoadAdError {
    private final int code;

    public LoadAdError(int code, String message) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
