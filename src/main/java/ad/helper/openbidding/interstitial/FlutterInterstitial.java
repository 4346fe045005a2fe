/*
 * Loads an AdMob interstitial for the zone id and passes the result to the shared loaded and
 * failed handlers; showing attaches the shared content callback first.
 */
package ad.helper.openbidding.interstitial;

import ad.helper.openbidding.FlutterFullScreenAd;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** An interstitial driven by its own channel. */
public class FlutterInterstitial extends FlutterFullScreenAd<InterstitialAd> {

    public FlutterInterstitial(Activity activity) {
        super(activity);
    }

    @Override
    protected void load(AdRequest adRequest) {
        // The zone id is used as the ad unit id, so setAdInfo must come before load.
        InterstitialAd.load(mActivity, mZoneId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                loaded(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                failed(adError);
            }
        });
    }

    @Override
    protected void show(InterstitialAd ad) {
        // Set before show so that the show and dismiss events reach Dart.
        ad.setFullScreenContentCallback(mContentCallback);
        ad.show(mActivity);
    }
}
