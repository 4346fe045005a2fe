package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Plain stand-in of Google Mobile Ads' interstitial. There is no ad server and no screen here:
 * load answers on the main looper, and show reports showed, then dismissed.
 */
public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        loadCallback.answer(adUnitId, new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(fullScreenContentCallback::onAdShowedFullScreenContent);
        main.post(fullScreenContentCallback::onAdDismissedFullScreenContent);
    }
}
