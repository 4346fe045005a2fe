/*
 * Connects one Dart method channel to one full-screen ad. Dart's calls arrive in onMethodCall, and
 * load is left to the subclass, whose load callback hands the ad to loaded or the error to failed.
 * show passes the held ad to the subclass on the UI thread. Every event goes back to Dart through
 * callback with the zone id as its argument, so initChannel must run before any callback and
 * setAdInfo before load.
 */
package ad.helper.openbidding;

import android.app.Activity;

import com.adop.sdk.LogUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The channel of FlutterInterstitial and FlutterReward: setAdInfo (the zone id, which is the ad unit id
 * here), load and show; a shown ad is used up.
 */
public abstract class FlutterFullScreenAd<T> implements MethodChannel.MethodCallHandler {
    protected final Activity mActivity;
    protected String mZoneId;
    private final String mTag = getClass().getSimpleName();
    private MethodChannel mChannel;
    /**
     * The loaded ad not yet shown; null before a load succeeds and again once show has taken it.
     */
    private T mAd;

    protected final FullScreenContentCallback mContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdShowedFullScreenContent() {
            callback("onShowAd");
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            callback("onCloseAd");
        }
    };

    protected FlutterFullScreenAd(Activity activity) {
        mActivity = activity;
    }

    public void initChannel(BinaryMessenger binaryMessenger, String channelName) {
        mChannel = new MethodChannel(binaryMessenger, channelName);
        mChannel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        LogUtil.write_Log(mTag, "call.method = " + methodCall.method);
        switch (methodCall.method) {
            case "setAdInfo":
                // The argument's text becomes the zone id, which is sent back with every later
                // callback.
                mZoneId = methodCall.arguments.toString();
                break;
            case "load":
                load(new AdRequest.Builder().build());
                break;
            case "show":
                show();
                break;
            default:
                result.notImplemented();
                return;
        }
        // Answered as soon as a call is handled: a load's outcome comes later as onLoadAd or
        // onFailAd, and show answers success even when no ad was held.
        result.success(null);
    }

    private void show() {
        final T ad = mAd;
        if (ad == null) {
            LogUtil.write_Log(mTag, "show : no ad is loaded");
            return;
        }
        // Cleared before showing, so a load followed by two shows plays the ad once, and the
        // second show only logs.
        mAd = null;
        mActivity.runOnUiThread(() -> show(ad));
    }

    protected void loaded(T ad) {
        mAd = ad;
        callback("onLoadAd");
    }

    protected void failed(LoadAdError adError) {
        LogUtil.write_Log(mTag, "onAdFailedToLoad : " + adError.getCode());
        callback("onFailAd");
    }

    protected void callback(String method) {
        LogUtil.write_Log(mTag, method);
        mChannel.invokeMethod(method, mZoneId);
    }

    /** Loads one ad for mZoneId; it answers through loaded or failed. */
    protected abstract void load(AdRequest adRequest);

    /** Shows the ad with mContentCallback; called on the UI thread. */
    protected abstract void show(T ad);
}
