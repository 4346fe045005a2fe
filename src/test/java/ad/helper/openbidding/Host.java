package ad.helper.openbidding;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Plays the hosts: an Activity, the plug-in attached to the stand-in engine, and Dart's side of the channels. */
public class Host {
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final BinaryMessenger messenger = new BinaryMessenger();
    public final PlatformViewRegistry registry = new PlatformViewRegistry();
    public final OpenBiddingPlugin plugin = new OpenBiddingPlugin();
    /** The only channel that the plug-in opens when it is attached. */
    public final String common;

    public Host(boolean withActivity) {
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(activity.getApplicationContext(), messenger, registry));
        common = messenger.handlers.keySet().iterator().next();
        if (withActivity) {
            plugin.onAttachedToActivity(() -> activity);
        }
    }

    /** Sends a Dart call, runs the main looper, and returns the answer ("none" when none came). */
    public Object send(String channel, String method, Object arguments) {
        Object[] answer = {"none"};
        messenger.send(channel, method, arguments, new MethodChannel.Result() {
            public void success(Object result) {
                answer[0] = result;
            }

            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer[0] = "error " + errorCode;
            }

            public void notImplemented() {
                answer[0] = "notImplemented";
            }
        });
        ShadowLooper.idleMainLooper();
        return answer[0];
    }

    /** The calls that came back to Dart on a channel, each as "method arguments". */
    public List<String> callbacks(String channel) {
        return messenger.invoked.stream().filter(call -> call.channel().equals(channel))
                .map(call -> call.method() + " " + call.arguments()).collect(Collectors.toList());
    }
}
