package io.flutter.plugin.platform;

import android.view.View;

/** Stand-in of Flutter's platform view (the engine is a host). */
public interface PlatformView {
    View getView();

    void dispose();
}
