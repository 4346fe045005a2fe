/*
 * Bridges a native banner ad view into a Flutter platform view. The constructor inflates a
 * container layout and opens a method channel named by the given zone id. It also builds the ad
 * view with a listener that sends click, failure and load events back over that channel, each
 * carrying mZoneId, which stays null until setAdInfo is called. Flutter then drives the banner
 * through channel methods. Loading, showing, hiding and removal all run on the UI thread and share
 * the ad view and its wrapping RelativeLayout.
 */
package ad.helper.openbidding.adview.flutterwidget;

import ad.helper.openbidding.R;
import ad.helper.openbidding.adview.BaseAdView;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.adop.sdk.Common;
import com.adop.sdk.LogUtil;
import com.adop.sdk.adview.AdViewListener;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

public class FlutterBannerWidget implements PlatformView, MethodChannel.MethodCallHandler {
    private BaseAdView mAdView;
    private Activity mActivity;
    private View mBannerView;
    private MethodChannel mChannel;
    private String mZoneId;
    private RelativeLayout relativeLayout;

    /**
     * The channel is named by this zoneId, while the zone id reported in events comes separately
     * from a later setAdInfo call.
     */
    public FlutterBannerWidget(Activity activity, BinaryMessenger binaryMessenger, String zoneId) {
        this.mActivity = activity;
        this.mBannerView = LayoutInflater.from(activity).inflate(R.layout.flutter_banner_widget, null);

        initChannel(binaryMessenger, zoneId);
        makeAdView();
    }

    /**
     * Each call detaches any previous banner, starts a load, wraps the ad view in a new
     * horizontally centred RelativeLayout and adds it to the inflated ConstraintLayout, so
     * repeated loadWidget calls do not stack views.
     */
    private void load(){

        LogUtil.write_Log("FlutterBanner", "FlutterBannerWidget - OBH " );
        LogUtil.write_Log("FlutterBanner", " Flutter addView for Widget " );

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Detaching first matters because Android throws IllegalStateException when a view
                // that still has a parent is added again.
                removeView();
                // mAdView 가 null 이 아닐경우에만 처리한다.
                if (mAdView != null) {
                    mAdView.load();
                    // A fresh wrapper is built on every load; the previous one was already
                    // detached by removeView.
                    relativeLayout = new RelativeLayout(mActivity);

                    // center horizontally in parent
                    RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    rllp.addRule(RelativeLayout.CENTER_HORIZONTAL);

                    mAdView.setLayoutParams(rllp);


                    relativeLayout.addView(mAdView);

                    ConstraintLayout constraintLayout = mBannerView.findViewById(R.id.flutterBannerWidgetLayout);
                    constraintLayout.addView(relativeLayout);

                }
            }
        });
    }


    private void makeAdView() {
        // The RelativeLayout created below is replaced by load before it is ever attached to
        // anything.
        mAdView =new BaseAdView(mActivity);

        relativeLayout = new RelativeLayout(mActivity);

        AdViewListener adViewListener = new AdViewListener() {
            public void onClickAd() {
                LogUtil.write_Log("FlutterBanner", "onClickAd");
                mChannel.invokeMethod("onClickAd", mZoneId);
            }

            // Pauses the ad view before telling Flutter; note the channel method name is
            // "onFailAd", not the listener's name.
            public void onFailedAd() {
                LogUtil.write_Log("FlutterBanner", "onFailAd");

                mAdView.onPause();
                mChannel.invokeMethod("onFailAd", mZoneId);

            }

            // placementId is ignored; Flutter receives mZoneId instead.
            public void onLoadAd(String placementId) {
                LogUtil.write_Log("FlutterBanner", "onLoadAd");
                mChannel.invokeMethod("onLoadAd", mZoneId);
            }
        };
        mAdView.setAdViewListener(adViewListener);
    }

    private void setAdInfo(String zoneId) {
        this.mZoneId = zoneId;
        this.mAdView.setAdInfo(zoneId);
    }

    private void setCUID(String cuid) {
        this.mAdView.setCUID(cuid);
    }

    private void setInterval(int sec) {
        this.mAdView.setInterval(sec);
    }

    /**
     * Unregisters the handler so no further channel calls arrive; the removal itself is posted to
     * the UI thread and may finish after dispose returns.
     */
    public void dispose() {
        this.mChannel.setMethodCallHandler(null);
        removeBanner();
    }

    public View getView() {
        return this.mBannerView;
    }

    public void hideBannerView() {
        LogUtil.write_Log("", "Flutter AdView Hide : ");
        this.mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (mAdView != null) {
                    mAdView.setVisibility(View.GONE);
                }

                if(relativeLayout!=null){
                    relativeLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The channel is created only once, so a later call with another zone id keeps the first
     * channel; SDK debugging is switched on at every call.
     */
    public void initChannel(BinaryMessenger binaryMessenger, String zoneId) {
        Log.d("bidmad", "initChannel : " + zoneId);
        Common.setDebugging(true);
        if (this.mChannel == null) {
            this.mChannel = new MethodChannel(binaryMessenger, zoneId);
            this.mChannel.setMethodCallHandler(this);
        }
    }

    /**
     * Every known method replies success(null) right away, before any UI-thread work it queued has
     * run; unknown methods get notImplemented.
     */
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        LogUtil.write_Log("FlutterBanner", "call.method = " + methodCall.method);
        switch (methodCall.method) {
            case "loadWidget":
                load();
                break;
            case "setAdInfo":
                // The whole argument is turned into a string and used as the zone id.
                setAdInfo(methodCall.arguments.toString());
                break;
            case "setInterval":
                // Expects a map argument holding an integer under the key "sec", unboxed into int.
                setInterval(methodCall.argument("sec"));
                break;
            case "hideBanner":
                hideBannerView();
                break;
            case "showBanner":
                showBannerView();
                break;
            case "removeBanner":
                removeBanner();
                break;
            case "setCUID":
                setCUID(methodCall.arguments.toString());
                break;
            default:
                result.notImplemented();
                return;
        }
        result.success(null);
    }

    /**
     * Pauses and detaches but keeps mAdView, so a later loadWidget can attach it again.
     */
    public void removeBanner() {
        LogUtil.write_Log("", "Flutter AdView Hide : ");
        this.mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (mAdView != null) {

                    mAdView.onPause();

                    removeView();

                }
            }
        });
    }

    /**
     * Does not switch threads itself, so callers run it on the UI thread. It removes the ad view
     * from its wrapper first, then the wrapper from the ConstraintLayout.
     */
    public void removeView() {
        if (this.mAdView != null && this.mAdView.getParent() != null) {
            LogUtil.write_Log("", "Flutter banner AD remove : ");
            ((ViewGroup) this.mAdView.getParent()).removeView(this.mAdView);
        }

        if (this.relativeLayout != null && this.relativeLayout.getParent() != null) {
            LogUtil.write_Log("", "Flutter banner AD remove Layout : ");
            ((ViewGroup) this.relativeLayout.getParent()).removeView(this.relativeLayout);
        }
    }

    /**
     * Reverses hideBannerView by changing only visibility; nothing is re-attached, so after
     * removeBanner it shows nothing until loadWidget.
     */
    public void showBannerView() {
        LogUtil.write_Log("", "Flutter AdView Show : ");
        this.mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (mAdView != null) {
                    mAdView.setVisibility(View.VISIBLE);
                }
                if(relativeLayout!=null){
                    relativeLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
