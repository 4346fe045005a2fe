package com.adop.sdk.userinfo.consent;

import android.app.Activity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/**
 * Plain stand-in of the Google consent-form bridge (a Google service, not rebuilt here): it opens
 * its fixed channel, whose handler answers notImplemented.
 */
public class FlutterGoogleGDPRConsent {
    public FlutterGoogleGDPRConsent(Activity activity) {
    }

    public void initChannel(BinaryMessenger binaryMessenger) {
        new MethodChannel(binaryMessenger, "com.bidmad.sdk.GoogleGDPR/Flutter")
                .setMethodCallHandler((call, result) -> result.notImplemented());
    }
}
