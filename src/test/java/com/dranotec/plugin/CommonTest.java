/*
 * Calls the Unity helper's static methods the way Unity would, after Init with a fresh Activity.
 * It checks the country code, a scheduled restart and the process exit.
 */
package com.dranotec.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.util.Log;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** The Unity helper, called as Unity calls it. */
@RunWith(RobolectricTestRunner.class)
public class CommonTest {
    private Activity activity;
    private ShadowAlarmManager alarms;

    @Before
    public void init() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        alarms = shadowOf((AlarmManager) activity.getSystemService(Activity.ALARM_SERVICE));
        // Init is called before every test with that test's Activity.
        Common.Init(activity);
    }

    @Test
    public void getCountryCodeIsTheDefaultLocalesCountry() {
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(Locale.KOREA);
            assertEquals("KR", Common.GetCountryCode());
            Locale.setDefault(new Locale("ko"));
            // A locale with only a language has no country, so the code is empty.
            assertEquals("", Common.GetCountryCode());
        } finally {
            // Restored in finally so that later tests keep the default locale even when an
            // assertion fails.
            Locale.setDefault(saved);
        }
    }

    @Test
    public void doRestartSchedulesTheLaunchActivityAndKillsTheProcess() {
        ComponentName launcher = new ComponentName(activity, "ad.helper.openbidding.Launcher");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers an activity that answers MAIN with the LAUNCHER category, which DoRestart
        // needs in order to find a launch intent.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        long before = System.currentTimeMillis();

        Common.DoRestart();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.type);
        // The alarm is set 100 ms after the call's clock time, so it lies between before + 100 and
        // the current time + 100.
        assertTrue(alarm.triggerAtTime >= before + 100 && alarm.triggerAtTime <= System.currentTimeMillis() + 100);
        assertEquals(launcher, shadowOf(alarm.operation).getSavedIntent().getComponent());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void doRestartWithoutLaunchActivityOnlyLogs() {
        Common.DoRestart();
        assertNull(alarms.getNextScheduledAlarm());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // Without a launcher, DoRestart schedules nothing, keeps the process alive and logs an
        // error under the tag "plugin".
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("plugin").get(0).type);
    }

    @Test
    public void exitEndsTheJvmWithTheCode() throws Exception {
        // Exit ends the whole JVM, so it runs in a child JVM on the same class path, whose exit
        // code 7 must come back.
        java.lang.Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                CommonTest.class.getName(), "7").inheritIO().start();
        assertEquals(7, child.waitFor());
    }

    /** The child JVM of exitEndsTheJvmWithTheCode. */
    public static void main(String[] args) {
        Common.Exit(Integer.parseInt(args[0]));
    }
}
