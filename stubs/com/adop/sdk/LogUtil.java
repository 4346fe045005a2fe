package com.adop.sdk;

import android.util.Log;

/** Small working replacement of the SDK's log: it writes only while debugging is on. */
public class LogUtil {
    public static void write_Log(String tag, String message) {
        if (Common.isDebugging) {
            Log.d(tag, message);
        }
    }
}
