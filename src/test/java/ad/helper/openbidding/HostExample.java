/*
 * Prints a short run of Dart calls through Host, each with its answer, and then every callback
 * sent back to Dart. It then starts the Unity helper with the same Activity and prints its country
 * code.
 */
package ad.helper.openbidding;

import com.dranotec.plugin.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plug-in started in its stand-in host: a few Dart calls, then Unity's. Run: mvn -q test -Dtest=HostExample */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        Host host = new Host(true);
        send(host, host.common, "initializeSdk", null);
        send(host, host.common, "getGDPRSetting", null);
        String banner = (String) send(host, host.common, "initBannerChannel", null);
        send(host, banner, "setAdInfo", "example-zone");
        send(host, banner, "loadWidget", null);
        // Printed after all the sends, so this also shows the banner's load callback.
        host.messenger.invoked.forEach(call -> System.out.println("to Dart: " + call));

        Common.Init(host.activity);
        System.out.println("Unity GetCountryCode: " + Common.GetCountryCode());
    }

    private static Object send(Host host, String channel, String method, Object arguments) {
        Object answer = host.send(channel, method, arguments);
        System.out.println(channel + " " + method + " -> " + answer);
        return answer;
    }
}
