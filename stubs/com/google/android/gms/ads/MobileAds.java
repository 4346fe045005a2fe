package com.google.android.gms.ads;

import android.content.Context;

/** Plain stand-in of Google Mobile Ads' entry. */
public class MobileAds {
    private static Context initializedContext;
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static void initialize(Context context) {
        initializedContext = context;
    }

    /** Not in Google's API: the context of the last initialize, for the host to check. */
    public static Context getInitializedContext() {
        return initializedContext;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
