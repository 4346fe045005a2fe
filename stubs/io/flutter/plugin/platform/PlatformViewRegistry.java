package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

/** Stand-in of the Flutter engine's registry: the host looks a factory up by view type to create a view. */
public class PlatformViewRegistry {
    public final Map<String, PlatformViewFactory> factories = new HashMap<>();

    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewTypeId, factory) == null;
    }
}
