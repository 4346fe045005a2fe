/*
 * Bridges a Flutter method channel to native ad SDK calls: initChannel() attaches one common
 * channel to the binding's messenger and sends each incoming method name to SDK setup, debug,
 * consent or per-ad-type channel creation. The consent methods need an Activity from setActivity
 * first; without one they only write a log line. Each banner, interstitial or reward request
 * builds a new native object on a fresh channel name and returns that name to Dart, so Dart can
 * address that one instance. The banner widget factory is registered at most once across all
 * instances, guarded by a static flag.
 */
package ad.helper.openbidding;

import ad.helper.openbidding.adview.FlutterAdView;
import ad.helper.openbidding.adview.flutterwidget.FlutterBannerWidgetFactory;
import ad.helper.openbidding.interstitial.FlutterInterstitial;
import ad.helper.openbidding.reward.FlutterReward;

import android.app.Activity;

import com.adop.sdk.Common;
import com.adop.sdk.LogUtil;
import com.adop.sdk.userinfo.consent.Consent;
import com.adop.sdk.userinfo.consent.FlutterGoogleGDPRConsent;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.UUID;

public class FlutterCommon {

    /**
     * Null until setActivity runs; consent calls, initializeSdk and every ad object built in
     * initChannel read it.
     */
    private Activity mActivity = null;
    private FlutterPlugin.FlutterPluginBinding mFlutterBinding = null;
    /**
     * Set lazily by initChannel(); once it is non-null, later initChannel() calls do nothing.
     */
    private MethodChannel mChannel;
    /**
     * Joined with a random UUID, so each ad instance gets its own channel name: the prefix
     * followed by a 36-character UUID string.
     */
    private String chanNmPrefix = "com.bidmad.sdk/";
    private String defualtChannelNm = "com.bidmad.sdk.common/Flutter";

    /* Banner Widget Factory 는 초기화 시 한번만 한다.*/
    private static boolean initBannerWidgetFactory = false;

    public FlutterCommon(FlutterPlugin.FlutterPluginBinding binding) {
        mFlutterBinding = binding;
    }
    public Activity getActivity(){
        return mActivity;
    }

    public int getGDPRSetting(){
        // -2 is what Dart receives when no Activity is attached; otherwise the value comes from
        // Consent.
        int ret = -2;
        if (mActivity != null ) {
            Consent newConsent = new Consent(mActivity.getApplicationContext());
            ret = newConsent.getGdprConsentForOtherPlatform();
        }
        else {
            LogUtil.write_Log("FlutterCommon", "Activity is Null");
        }
        return ret;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }
    public void setDebugging(boolean isDebug) {
        Common.setDebugging(isDebug);
    }

    public void setGDPRSetting(boolean isConsent){
        if (mActivity != null ) {
            // A new Consent on the application context is created for each call rather than kept.
            Consent newConsent = new Consent(mActivity.getApplicationContext());
            newConsent.setGdprConsent(isConsent);
        }
        else {
            LogUtil.write_Log("FlutterCommon", "Activity is Null");
        }
    }

    public void setUseArea(boolean isEEA){
        if (mActivity != null ) {
            // Only the constructor runs, passing isEEA; the created object is not kept.
            new Consent(mActivity.getApplicationContext() , isEEA);
        }
        else {
            LogUtil.write_Log("FlutterCommon", "Activity is Null");

        }
    }
    /**
     * Replies to the Dart result exactly once per call: the new channel name for Banner,
     * Interstitial and Reward, null for BannerWidget, a fixed channel name for GoogleGDPR, and an
     * error for any other kind.
     */
    private void initChannel(String strChannelNm , final BinaryMessenger binaryMessenger , final MethodChannel.Result result){

        // Generated for every kind, though only Banner, Interstitial and Reward use it.
        final String strUUID = chanNmPrefix +  UUID.randomUUID().toString();
        switch (strChannelNm) {
            case "Banner":
                FlutterAdView newBanner = new FlutterAdView(getActivity());
                newBanner.initChannel(binaryMessenger , strUUID);
                result.success(strUUID);
                break;
            case "BannerWidget":
                // Repeated requests from Dart, or from other FlutterCommon instances, skip
                // registration and just reply null.
                if (initBannerWidgetFactory == false) {
                    // The factory receives the Activity and messenger current at first
                    // registration; a later setActivity does not reach it.
                    mFlutterBinding.getPlatformViewRegistry().registerViewFactory("BidmadBannerWidget", new FlutterBannerWidgetFactory(getActivity() , binaryMessenger));
                    initBannerWidgetFactory = true;
                }
                result.success(null);
                break;
            case "Interstitial" :
                FlutterInterstitial newInterstitial= new FlutterInterstitial(getActivity());
                newInterstitial.initChannel(binaryMessenger , strUUID);
                result.success(strUUID);
                break;
            case "Reward"  :
                FlutterReward newReward= new FlutterReward(getActivity());
                newReward.initChannel(binaryMessenger , strUUID);
                result.success(strUUID);
                break;
            case "GoogleGDPR" :
                FlutterGoogleGDPRConsent newConsent = new FlutterGoogleGDPRConsent(getActivity());
                newConsent.initChannel(binaryMessenger);
                result.success("com.bidmad.sdk.GoogleGDPR/Flutter");
                break;
            default:
                result.error("s1" , "s2" , null);
                break;
        }
    }

    public void initializeSdk(){
        // Passes whatever Activity is stored, which is null if setActivity has not run yet.
        Common.initializeSdk(mActivity);
    }
    /**
     * Needs the binding given to the constructor; the null check keeps the handler from being
     * attached twice.
     */
    public void initChannel() {
        if (mChannel == null) {
            final BinaryMessenger binaryMessenger = mFlutterBinding.getBinaryMessenger();
            mChannel = new MethodChannel(binaryMessenger, defualtChannelNm);
            mChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {

                @Override
                public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
                    LogUtil.write_Log("FlutterCommon", "FlutterCommon - OBH ");
                    switch (methodCall.method) {
                        case "initializeSdk":
                            initializeSdk();
                            result.success(null);
                            break;
                        case "getActivity" :
                            Activity activity = getActivity();
                            if (activity == null ) {
                                // Dart receives an error when no Activity is attached, otherwise
                                // the Activity's toString text.
                                result.error("s1", "s2", "");
                            }
                            else {
                                result.success(activity.toString());
                            }
                            break;
                        case "initBannerChannel" :
                            initChannel("Banner" ,  binaryMessenger , result);
                            break;
                        case "initBannerWidget" :
                            initChannel("BannerWidget" ,  binaryMessenger , result);
                            break;
                        case "initInterstitialChannel" :
                            initChannel("Interstitial" ,  binaryMessenger , result);
                            break;
                        case "initRewardChannel" :
                            initChannel("Reward" ,  binaryMessenger , result);
                            break;
                        case "initGDPRforGoogle" :
                            initChannel("GoogleGDPR" ,  binaryMessenger , result);
                            break;
                        case "setDebugging" :
                            // Expects a map argument whose isDebug key holds a boolean.
                            setDebugging(methodCall.argument("isDebug"));
                            result.success(null);
                            break;
                        case "setUseArea":
                            // Unlike setDebugging, this and setGDPRSetting cast the raw arguments,
                            // so Dart must send a bare boolean, not a map.
                            setUseArea((Boolean) methodCall.arguments);
                            result.success(null);
                            break;
                        case "setGDPRSetting":
                            setGDPRSetting((Boolean) methodCall.arguments);
                            result.success(null);
                            break;
                        case "getGDPRSetting" :
                            result.success(getGDPRSetting());
                            break;
                        default:
                            // Method names not listed above are answered as not implemented.
                            result.notImplemented();
                            break;
                    }
                }
            });
        }
    }
}
