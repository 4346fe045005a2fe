package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Plain stand-in of Google Mobile Ads' rewarded ad. There is no ad server and no screen here:
 * load answers on the main looper, and show reports showed, the reward earned, then dismissed.
 */
public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        loadCallback.answer(adUnitId, new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        RewardItem reward = new RewardItem() {
            public int getAmount() {
                return 1;
            }

            public String getType() {
                return "reward";
            }
        };
        Handler main = new Handler(Looper.getMainLooper());
        main.post(fullScreenContentCallback::onAdShowedFullScreenContent);
        main.post(() -> listener.onUserEarnedReward(reward));
        main.post(fullScreenContentCallback::onAdDismissedFullScreenContent);
    }
}
