/*
 * Loads one Google Mobile Ads banner for a BaseAdView host and reports the outcome back to that
 * host. loadAdview stores the host and ad entry, picks a size from the entry's size string, sets
 * the listener, applies app-wide request settings and starts the request. The listener attaches
 * the ad to the host only after it loads and forwards close, click and failure events, keeping
 * no-fill apart from other failures. The pause, resume and destroy methods reach the AdView only
 * once loadAdview has created it.
 */
package ad.helper.openbidding.adview;

import ad.helper.openbidding.OBHLog;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.adop.sdk.AdEntry;
import com.adop.sdk.Common;
import com.adop.sdk.defined.ADS;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.List;

public class AdViewGoogleAdMob{

    /**
     * Created in loadAdview; the lifecycle methods check it for null because they may run before
     * that.
     */
    private AdView GoogleAdView = null;
    /** 메인이 되는 AdView Class를 저장하기 위한 공간. **/
    private BaseAdView mAdview;
    private AdEntry adEntry = null;

    /**
     * Stays at the standard BANNER size unless the host has an Activity and reports a full banner;
     * then an inline adaptive size is built from a dp width and a maximum height of 50.
     */
    private AdSize getAdSize(){
        AdSize returnSize=  AdSize.BANNER;
        Activity nowActivity = mAdview.getCurrentActivity();
        if (nowActivity != null && mAdview.isFullBanner()){
            Display display = nowActivity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            int nWidth = 0;
            float density = outMetrics.density;
            // A parent that has not been measured yet reports width 0 and so falls through to the
            // display width below.
            View targetView = (View)mAdview.getParent();
            if (targetView != null ) {
                float adWidthPixels = targetView.getWidth();
                OBHLog.write("ce56da00-1a18-11e9-9ed2-02c31b446301", "targetView widthPixels = " + adWidthPixels);
                // Pixels become dp by dividing by density, e.g. 1080 px at density 3.0 gives 360.
                nWidth = (int)(adWidthPixels/density);
            }
            // Also covers a null parent, which leaves nWidth at 0.
            if (nWidth == 0 ){
                float adWidthPixels = outMetrics.widthPixels;
                OBHLog.write("ce56da00-1a18-11e9-9ed2-02c31b446301", "display widthPixels = " + adWidthPixels);
                nWidth = (int) (adWidthPixels / density);
            }
            OBHLog.write("ce56da00-1a18-11e9-9ed2-02c31b446301", "getAdSize = " + nWidth);
            OBHLog.write("ce56da00-1a18-11e9-9ed2-02c31b446301", "getAdSize density = " + density);
            returnSize= AdSize.getInlineAdaptiveBannerAdSize(nWidth , 50);
        }
        return returnSize;
    }

    private AdListener adListener = new AdListener() {

        @Override
        public void onAdClosed() {
            OBHLog.write("ce56da00-1a18-11e9-9ed2-02c31b446301", "onAdClosed");
            if(mAdview!=null){
                mAdview.loadClose();
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            // Codes outside the four cases leave the text empty, so only the numeric code is
            // logged.
            String errorMessage = "";
            switch (adError.getCode()) {
                case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                    errorMessage = "Internal error ";
                    break;
                case AdRequest.ERROR_CODE_INVALID_REQUEST:
                    errorMessage = "Invalid request ";
                    break;
                case AdRequest.ERROR_CODE_NETWORK_ERROR:
                    errorMessage = "Network Error ";
                    break;
                case AdRequest.ERROR_CODE_NO_FILL:
                    errorMessage = "No fill ";
                    break;
            }
            OBHLog.write("ce56da00-1a18-11e9-9ed2-02c31b446301", "onAdFailedToLoad : " + errorMessage + adError.getCode());

            if(mAdview != null ) {
                // No fill gets its own log type so the host can tell it apart from other load
                // failures.
                if (AdRequest.ERROR_CODE_NO_FILL == adError.getCode()) {
                    mAdview.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
                } else {
                    mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
                }
            }
        }

        @Override
        public void onAdLoaded() {
            OBHLog.write("ce56da00-1a18-11e9-9ed2-02c31b446301", "banner AD loaded.");

            // The ad view joins the host's layout, wrapped by setPlaceCenter, only at this point;
            // the background is cleared before the host hears of success.
            mAdview.addView(mAdview.setPlaceCenter(GoogleAdView, adEntry));
            mAdview.setBackgroundColor(Color.TRANSPARENT);
            mAdview.loadSuccess(adEntry);
        }

        @Override
        public void onAdOpened() {
            OBHLog.write("ce56da00-1a18-11e9-9ed2-02c31b446301", "onAdOpened");
        }

        @Override
        public void onAdClicked() {
            OBHLog.write("ce56da00-1a18-11e9-9ed2-02c31b446301", "onAdClicked");
            if(mAdview!=null){
                mAdview.loadClicked(adEntry);
            }
        }

    };
    public View loadAdview(BaseAdView AccessAdon, AdEntry entry) {

        mAdview = AccessAdon;
        adEntry = entry;

        try {
            //Google AdMob SDK Code~
            MobileAds.initialize(mAdview.getContext());
            GoogleAdView = new AdView(mAdview.getContext());
            GoogleAdView.setAdUnitId(entry.getAdcode()); //그 유닛 아이디~
            // Only "320x100" and "300x250" map to fixed sizes; any other string, e.g. "320x50",
            // goes through getAdSize.
            if (entry.getbSize().equals("320x100")) {
                GoogleAdView.setAdSize( AdSize.LARGE_BANNER);
            }
            else if(entry.getbSize().equals("300x250")) {
                GoogleAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            }
            else {
                GoogleAdView.setAdSize(getAdSize());
            }
            GoogleAdView.setAdListener(adListener);

            // Each option rebuilds the configuration from the previous one, so test devices and
            // child-directed tagging can both apply.
            RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
            if (!Common.getGgTestDeviceid().isEmpty()) {
                // Wraps the single configured test device id in a one-element list.
                List<String> testDeviceId = Arrays.asList(Common.getGgTestDeviceid());
                requestConfiguration = requestConfiguration.toBuilder()
                        .setTestDeviceIds(testDeviceId).build();
            }
            if(mAdview.adOpt.isChildDirected()) {
                requestConfiguration = requestConfiguration.toBuilder()
                        .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                        .build();
            }
            // This setting is global to the Mobile Ads SDK, so it also governs other ad requests
            // in the app.
            MobileAds.setRequestConfiguration(requestConfiguration);
            AdRequest adRequest = new AdRequest.Builder().build();
            GoogleAdView.loadAd(adRequest);
        }catch(Exception e) {

            OBHLog.write("ce56da00-1a18-11e9-9ed2-02c31b446301", "Exception loadAdview : " + e.getMessage());

            // Any exception during setup is reported as a plain failure; the returned view may
            // then be null or only partly set up.
            mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
        // Returned before the ad has loaded; the host shows content only once onAdLoaded runs.
        return GoogleAdView;
    }
    public void onDestroy() {
        // Destroying releases the AdView; further pause or resume calls still reach the same
        // object.
        if(GoogleAdView != null)
            GoogleAdView.destroy();
    }
    public void onPause() {
        if(GoogleAdView != null)
            GoogleAdView.pause();
    }
    public void onResume() {
        if(GoogleAdView != null)
            GoogleAdView.resume();
    }
}
