package com.google.android.gms.ads.rewarded;

/** Plain stand-in of Google Mobile Ads' reward. */
public interface RewardItem {
    int getAmount();

    String getType();
}
