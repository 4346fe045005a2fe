package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in of the Flutter engine's messenger: a plain class that plays the Dart side, with no encoding. */
public class BinaryMessenger {
    /** A call back to Dart. */
    public record Call(String channel, String method, Object arguments) {
    }

    public final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    public final List<Call> invoked = new ArrayList<>();

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /** Delivers a Dart call to a channel; a channel with no handler answers notImplemented. */
    public void send(String channel, String method, Object arguments, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }
}
