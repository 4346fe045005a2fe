package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Plain stand-in of Google Mobile Ads' rewarded load callback. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
