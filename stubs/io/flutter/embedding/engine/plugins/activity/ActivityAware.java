package io.flutter.embedding.engine.plugins.activity;

/** Stand-in of the Flutter engine's activity callbacks for a plug-in (the engine is a host). */
public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
