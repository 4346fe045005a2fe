/*
 * Loads an AdMob rewarded ad for the zone id through the same loaded and failed handlers as the
 * interstitial, and adds a reward listener when the ad is shown.
 */
package ad.helper.openbidding.reward;

import ad.helper.openbidding.FlutterFullScreenAd;

import android.app.Activity;

import com.adop.sdk.LogUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** A rewarded ad driven by its own channel; onCompleteAd tells Dart that the user earned it. */
public class FlutterReward extends FlutterFullScreenAd<RewardedAd> {

    public FlutterReward(Activity activity) {
        super(activity);
    }

    @Override
    protected void load(AdRequest adRequest) {
        RewardedAd.load(mActivity, mZoneId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                loaded(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                failed(adError);
            }
        });
    }

    @Override
    protected void show(RewardedAd ad) {
        ad.setFullScreenContentCallback(mContentCallback);
        // Runs when the user earns the reward; the tests see onCompleteAd between onShowAd and
        // onCloseAd.
        ad.show(mActivity, rewardItem -> {
            LogUtil.write_Log("FlutterReward", "reward : " + rewardItem.getAmount() + " " + rewardItem.getType());
            // Carries only the zone id; the reward's amount and type reach the log alone.
            callback("onCompleteAd");
        });
    }
}
