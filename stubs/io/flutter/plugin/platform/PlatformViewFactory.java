package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;

/** Stand-in of Flutter's platform view factory; the creation argument arrives unencoded. */
public abstract class PlatformViewFactory {
    public PlatformViewFactory(MessageCodec<Object> createArgsCodec) {
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
