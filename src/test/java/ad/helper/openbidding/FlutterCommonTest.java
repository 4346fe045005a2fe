/*
 * Checks the plug-in only as Dart sees it: each Host.send returns the answer to one call, and
 * Host.callbacks lists what came back on a channel. The common channel's cases cover start,
 * Activity, logging, GDPR and unknown methods. play then drives each full-screen channel through
 * the same sequence of calls.
 */
package ad.helper.openbidding;

import static org.junit.Assert.*;

import com.google.android.gms.ads.MobileAds;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The common channel and the full-screen ads' channels, through OpenBiddingPlugin. */
@RunWith(RobolectricTestRunner.class)
public class FlutterCommonTest {

    @Test
    public void initializeSdkStartsMobileAdsWithTheActivity() {
        Host host = new Host(true);
        assertNull(host.send(host.common, "initializeSdk", null));
        // MobileAds records the context passed to initialize, which shows that the call reached it
        // with the Activity.
        assertSame(host.activity, MobileAds.getInitializedContext());
    }

    @Test
    public void getActivityErrsWhileNoActivityIsSet() {
        Host host = new Host(false);
        // Without an Activity the call fails with error code s1; attaching one returns the
        // Activity's toString, and detaching brings the error back.
        assertEquals("error s1", host.send(host.common, "getActivity", null));
        host.plugin.onAttachedToActivity(() -> host.activity);
        assertEquals(host.activity.toString(), host.send(host.common, "getActivity", null));
        host.plugin.onDetachedFromActivity();
        assertEquals("error s1", host.send(host.common, "getActivity", null));
    }

    @Test
    public void setDebuggingSwitchesTheLog() {
        Host host = new Host(true);
        assertNull(host.send(host.common, "setDebugging", Map.of("isDebug", false)));
        // Cleared after the switch so that only the log lines of the next call are counted.
        ShadowLog.clear();
        host.send(host.common, "getGDPRSetting", null);
        assertTrue(ShadowLog.getLogsForTag("FlutterCommon").isEmpty());
        host.send(host.common, "setDebugging", Map.of("isDebug", true));
        host.send(host.common, "getGDPRSetting", null);
        assertEquals(1, ShadowLog.getLogsForTag("FlutterCommon").size());
    }

    @Test
    public void gdprSettingIsStoredPerArea() {
        Host host = new Host(false);
        // The value is -2 without an Activity, -1 with one but no stored answer, then 1 or 0 as
        // set. setUseArea false gives 1 whatever was stored, and true brings the stored 0 back.
        assertEquals(-2, host.send(host.common, "getGDPRSetting", null));
        host.plugin.onAttachedToActivity(() -> host.activity);
        assertEquals(-1, host.send(host.common, "getGDPRSetting", null));
        assertNull(host.send(host.common, "setGDPRSetting", true));
        assertEquals(1, host.send(host.common, "getGDPRSetting", null));
        host.send(host.common, "setGDPRSetting", false);
        assertEquals(0, host.send(host.common, "getGDPRSetting", null));
        assertNull(host.send(host.common, "setUseArea", false));
        assertEquals(1, host.send(host.common, "getGDPRSetting", null));
        host.send(host.common, "setUseArea", true);
        assertEquals(0, host.send(host.common, "getGDPRSetting", null));
    }

    @Test
    public void initGDPRforGoogleOpensItsFixedChannel() {
        Host host = new Host(true);
        Object name = host.send(host.common, "initGDPRforGoogle", null);
        // A second call returns the same name, and a handler is registered under it.
        assertEquals(name, host.send(host.common, "initGDPRforGoogle", null));
        assertTrue(host.messenger.handlers.containsKey((String) name));
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        Host host = new Host(true);
        assertEquals("notImplemented", host.send(host.common, "noSuchMethod", null));
    }

    @Test
    public void interstitialLoadsAndShowsOnce() {
        Host host = new Host(true);
        assertEquals(List.of("onLoadAd zone", "onShowAd zone", "onCloseAd zone"), play(host, "initInterstitialChannel", "zone"));
        // An empty zone id fails the load, so only onFailAd comes back, with the empty zone id as
        // its argument, and both shows find no ad.
        assertEquals(List.of("onFailAd "), play(host, "initInterstitialChannel", ""));
    }

    @Test
    public void rewardIsEarnedBetweenShowAndClose() {
        Host host = new Host(true);
        assertEquals(List.of("onLoadAd zone", "onShowAd zone", "onCompleteAd zone", "onCloseAd zone"),
                play(host, "initRewardChannel", "zone"));
        assertEquals(List.of("onFailAd "), play(host, "initRewardChannel", ""));
    }

    /** Shows before any load, then loads and shows twice: only the first show of a loaded ad plays. */
    private static List<String> play(Host host, String initMethod, String zoneId) {
        String channel = (String) host.send(host.common, initMethod, null);
        host.send(channel, "show", null);
        host.send(channel, "setAdInfo", zoneId);
        host.send(channel, "load", null);
        host.send(channel, "show", null);
        host.send(channel, "show", null);
        // Each full-screen channel answers unknown methods with notImplemented, as the common one
        // does.
        assertEquals("notImplemented", host.send(channel, "noSuchMethod", null));
        return host.callbacks(channel);
    }
}
