/*
 * Static helpers for a host Android activity: Init stores the activity whose application context
 * DoRestart later uses, so Init must run before DoRestart. The rest report the default locale's
 * country, end the VM with a code, or kill the current process.
 */
package com.dranotec.plugin;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Locale;

public class Common
{
	/**
	 * Stays null until Init runs; DoRestart needs it set.
	 */
	static Activity s_Activity = null;

	public static void Init( Activity activity )
	{
		s_Activity = activity;
	}

	public static String GetCountryCode()
	{
		// Gives the default locale's region code, which can be empty when that locale has no
		// country.
		return Locale.getDefault().getCountry();
	}
	
	public static void Exit(final int errorCode)
	{
		System.exit(errorCode);
	}
	
	// Schedules the launch activity to start shortly, then kills the current process.
	public static void DoRestart()
	{
	    Context context = s_Activity.getApplicationContext();
	    PackageManager packageManager = context.getPackageManager();
	
	    if(packageManager != null)
	    {
	        Intent mStartActivity = packageManager.getLaunchIntentForPackage(context.getPackageName());
	
	        if(mStartActivity != null)
	        {
	            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            int mPendingIntentId = 223344;
	            // FLAG_CANCEL_CURRENT drops any earlier pending intent with this request code, so
	            // repeated restarts keep only the newest.
	            PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
	            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	            // A wall-clock alarm fires 100 ms from now and starts the app in a fresh process
	            // after ProcessKill ends this one.
	            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
	            ProcessKill();
	        }
	        else
	        {
	        	Log.e("plugin", "Was not able to restart application, mStartActivity null");
	        }
	    }
	    else
	    {
	    	Log.e("plugin", "Was not able to restart application, PM null");
	    }
	}
	
	public static void ProcessKill()
	{
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
}
