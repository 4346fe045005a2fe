/*
 * Drives banners from Dart's side on the overlay channel and through the platform-view widget. It
 * then calls AdViewGoogleAdMob directly to check the ad size it picks, how it classes failures and
 * the child-directed setting.
 */
package ad.helper.openbidding.adview;

import static org.junit.Assert.*;

import ad.helper.openbidding.Host;
import ad.helper.openbidding.R;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adop.sdk.AdEntry;
import com.adop.sdk.defined.ADS;
import com.google.android.gms.ads.*;

import io.flutter.plugin.platform.PlatformView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Banners over the Activity and inside the Flutter view, and AdViewGoogleAdMob's own rules. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /**
     * JUnit makes a new instance for each test, so each test has its own Activity and plug-in,
     * with the Activity attached.
     */
    private final Host host = new Host(true);

    @Test
    public void bannerChannelLaysTheAdOverTheActivity() {
        String channel = (String) host.send(host.common, "initBannerChannel", null);
        String failing = (String) host.send(host.common, "initBannerChannel", null);
        assertNotEquals(channel, failing);
        // A channel name is a prefix, a slash and 36 hex digits or dashes, and each call gives a
        // new name.
        assertTrue(channel.matches(".+/[0-9a-f-]{36}"));
        host.send(channel, "setAdInfo", "zone");
        host.send(channel, "setCUID", "user-1");
        host.send(channel, "setInterval", Map.of("sec", 30));
        host.send(channel, "loadWidget", null);
        // Searched from the Activity's content view, because the overlay banner is added there.
        List<BaseAdView> banners = find(host.activity.findViewById(android.R.id.content), BaseAdView.class);
        assertEquals(1, find(banners.get(0), AdView.class).size());
        assertEquals(List.of("onLoadAd zone"), host.callbacks(channel));
        // The first BaseAdView log line comes from load, so the CUID set before loadWidget is
        // already in place.
        assertTrue(ShadowLog.getLogsForTag("BaseAdView").get(0).msg.endsWith("cuid : user-1"));

        host.send(failing, "setAdInfo", "");
        host.send(failing, "loadWidget", null);
        assertEquals(List.of("onFailAd "), host.callbacks(failing));

        BaseAdView banner = banners.get(0);
        host.send(channel, "hideBanner", null);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, ((View) banner.getParent()).getVisibility());
        host.send(channel, "showBanner", null);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, ((View) banner.getParent()).getVisibility());

        // Thirty seconds of idle time runs the reload scheduled by the first success (30 × 1000 =
        // 30000 ms), giving a second onLoadAd.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(List.of("onLoadAd zone", "onLoadAd zone"), host.callbacks(channel));
        host.send(channel, "removeBanner", null);
        assertNull(banner.getParent());
        // After removeBanner the banner has no parent, and a further 30 seconds brings no third
        // load, so the pending reload is gone.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(2, host.callbacks(channel).size());
        assertEquals("notImplemented", host.send(channel, "noSuchMethod", null));
    }

    @Test
    public void bannerWidgetIsCreatedThroughTheRegistry() {
        assertNull(host.send(host.common, "initBannerWidget", null));
        host.send(host.common, "initBannerWidget", null);
        assertEquals(1, host.registry.factories.size());
        // The creation argument "widget" becomes the channel name used by the next sends.
        PlatformView widget = host.registry.factories.values().iterator().next().create(host.activity, 0, "widget");
        host.send("widget", "setAdInfo", "zone");
        host.send("widget", "loadWidget", null);
        host.send("widget", "loadWidget", null);

        assertEquals(R.id.flutterBannerWidgetLayout, widget.getView().getId());
        // Two loads leave one AdView, because each load destroys the previous adapter and removes
        // its views first.
        assertEquals(1, find(widget.getView(), AdView.class).size());
        assertEquals(List.of("onLoadAd zone", "onLoadAd zone"), host.callbacks("widget"));
    }

    @Test
    public void adMobSizeFollowsTheEntryAndTheFullBanner() {
        BaseAdView banner = new BaseAdView(host.activity);
        // The entry's size string picks the AdSize: 320x100 a large banner, 300x250 a medium
        // rectangle, 320x50 a banner.
        assertSame(AdSize.LARGE_BANNER, load(banner, "320x100").getAdSize());
        assertSame(AdSize.MEDIUM_RECTANGLE, load(banner, "300x250").getAdSize());
        assertSame(AdSize.BANNER, load(banner, "320x50").getAdSize());

        banner.setFullBanner(true);
        DisplayMetrics metrics = host.activity.getResources().getDisplayMetrics();
        // A full banner's width is in dp, pixels divided by density, taken from the screen while
        // the banner sits in no laid-out parent; for example, 1080 pixels at density 2.0 would
        // give 540.
        assertEquals((int) (metrics.widthPixels / metrics.density), load(banner, "320x50").getAdSize().getWidth());
        FrameLayout parent = new FrameLayout(host.activity);
        parent.addView(banner);
        parent.layout(0, 0, 2 * metrics.widthPixels, 100);
        // Inside a parent laid out at twice the screen width, the width follows the parent, so
        // 2160 pixels at density 2.0 would give 1080.
        assertEquals((int) (2 * metrics.widthPixels / metrics.density), load(banner, "320x50").getAdSize().getWidth());
    }

    @Test
    public void adMobReportsNoFillApartFromOtherFailures() {
        List<String> types = new ArrayList<>();
        BaseAdView banner = new BaseAdView(host.activity) {
            @Override
            public void loadFailed(String type, AdEntry entry) {
                // Records the failure type instead of calling a listener, since none is set on
                // this banner.
                types.add(type);
            }
        };
        AdListener listener = load(banner, "320x50").getAdListener();
        listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill"));
        listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "Network error"));
        // No fill maps to the nofill type, and a network error maps to fail.
        assertEquals(List.of(ADS.LOGTYPE.TYPE_NOFILL.getName(), ADS.LOGTYPE.TYPE_FAIL.getName()), types);
    }

    @Test
    public void adMobPassesTheChildDirectedOption() {
        BaseAdView banner = new BaseAdView(host.activity);
        load(banner, "320x50");
        // The request configuration belongs to MobileAds as a whole, so the second load's setting
        // replaces the first.
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED,
                MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
        banner.adOpt.setChildDirected(true);
        load(banner, "320x50");
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE,
                MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
    }

    private static AdView load(BaseAdView banner, String size) {
        // Calls the adapter directly, without BaseAdView.load, and takes the view it returns as
        // the AdView.
        return (AdView) new AdViewGoogleAdMob().loadAdview(banner, new AdEntry("zone", size));
    }

    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
