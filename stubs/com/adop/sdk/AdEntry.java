package com.adop.sdk;

/** Small working replacement of the SDK's ad entry: the ad code and the banner size. */
public class AdEntry {
    private final String adcode;
    private final String bSize;

    public AdEntry(String adcode, String bSize) {
        this.adcode = adcode;
        this.bSize = bSize;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getbSize() {
        return bSize;
    }
}
