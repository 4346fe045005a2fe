package com.adop.sdk.userinfo.consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small working replacement of the SDK's GDPR consent. The area and the answer live in the app's
 * SharedPreferences, so a new Consent sees what an earlier one stored.
 */
public class Consent {
    private final SharedPreferences prefs;

    public Consent(Context context) {
        prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public Consent(Context context, boolean isEEA) {
        this(context);
        prefs.edit().putBoolean("isEEA", isEEA).apply();
    }

    public void setGdprConsent(boolean consent) {
        prefs.edit().putInt("gdprConsent", consent ? 1 : 0).apply();
    }

    /** -1 while no answer is stored, 1 for consent, 0 for refusal; 1 outside the EEA. */
    public int getGdprConsentForOtherPlatform() {
        return prefs.getBoolean("isEEA", true) ? prefs.getInt("gdprConsent", -1) : 1;
    }
}
