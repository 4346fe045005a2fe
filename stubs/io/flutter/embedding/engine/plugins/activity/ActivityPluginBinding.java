package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

/** Stand-in of the Flutter engine's activity binding (the engine is a host). */
public interface ActivityPluginBinding {
    Activity getActivity();
}
