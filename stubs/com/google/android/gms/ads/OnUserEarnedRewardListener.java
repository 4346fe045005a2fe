package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Plain stand-in of Google Mobile Ads' reward listener. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
