package com.google.android.gms.ads;

/** Plain stand-in of Google Mobile Ads' banner listener (an ad service, not rebuilt here). */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
