/*
 * Creates the common channel when the engine attaches and keeps FlutterCommon's Activity in step
 * with the Activity lifecycle, passing null whenever the Activity goes away.
 */
package ad.helper.openbidding;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

/** The plug-in's start: it hands the engine's binding and the Activity to FlutterCommon. */
public class OpenBiddingPlugin implements FlutterPlugin, ActivityAware {
    private FlutterCommon mFlutterCommon;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        mFlutterCommon = new FlutterCommon(binding);
        mFlutterCommon.initChannel();
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        // onAttachedToEngine must have run first, since mFlutterCommon is created there.
        mFlutterCommon.setActivity(binding.getActivity());
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        mFlutterCommon.setActivity(null);
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        // An Activity recreated after a configuration change is handed over the same way as on a
        // first attach.
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        mFlutterCommon.setActivity(null);
    }
}
