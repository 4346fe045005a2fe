package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Plain stand-in of Google Mobile Ads' full-screen load callback. */
public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    /** Not in Google's API: answers a load on the main looper, INVALID_REQUEST for an empty ad unit id. */
    public final void answer(String adUnitId, T ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request"));
            } else {
                onAdLoaded(ad);
            }
        });
    }
}
