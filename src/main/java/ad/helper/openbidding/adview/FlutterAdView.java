package ad.helper.openbidding.adview;

import ad.helper.openbidding.adview.flutterwidget.FlutterBannerWidget;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.flutter.plugin.common.BinaryMessenger;

/** A banner laid over the app's Activity, at the bottom of its content, driven by its own channel. */
public class FlutterAdView {
    private final Activity mActivity;

    public FlutterAdView(Activity activity) {
        mActivity = activity;
    }

    public void initChannel(BinaryMessenger binaryMessenger, String channelName) {
        final FlutterBannerWidget widget = new FlutterBannerWidget(mActivity, binaryMessenger, channelName);
        mActivity.runOnUiThread(() -> mActivity.addContentView(widget.getView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)));
    }
}
