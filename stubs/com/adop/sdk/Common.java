package com.adop.sdk;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/** Small working replacement of the SDK's entry points: the debugging switch and the start. */
public class Common {
    static boolean isDebugging = false;
    /** The Google test device id; nothing here sets it, so it stays empty. */
    private static String ggTestDeviceid = "";

    public static void setDebugging(boolean debugging) {
        isDebugging = debugging;
    }

    public static void initializeSdk(Activity activity) {
        MobileAds.initialize(activity);
    }

    public static String getGgTestDeviceid() {
        return ggTestDeviceid;
    }
}
