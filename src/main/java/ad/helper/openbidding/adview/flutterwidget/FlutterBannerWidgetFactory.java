/*
 * Builds a FlutterBannerWidget for each platform view that Dart creates, with one Activity and one
 * messenger shared among all of them.
 */
package ad.helper.openbidding.adview.flutterwidget;

import android.app.Activity;
import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/** Creates the banner widget that Dart shows; Dart's creation argument is the widget's channel name. */
public class FlutterBannerWidgetFactory extends PlatformViewFactory {
    private final Activity mActivity;
    private final BinaryMessenger mBinaryMessenger;

    public FlutterBannerWidgetFactory(Activity activity, BinaryMessenger binaryMessenger) {
        // StandardMessageCodec decodes Dart's creation parameters into the args passed to create.
        super(StandardMessageCodec.INSTANCE);
        mActivity = activity;
        mBinaryMessenger = binaryMessenger;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        // The context and view id are ignored; args must be a String, and it names the widget's
        // channel.
        return new FlutterBannerWidget(mActivity, mBinaryMessenger, (String) args);
    }
}
