package com.google.android.gms.ads;

/** Plain stand-in of Google Mobile Ads' full-screen content callback. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
