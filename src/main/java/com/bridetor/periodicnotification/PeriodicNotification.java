/*
 * Startup hook that initializes ads, records launch statistics when given an Activity, and then
 * schedules the reminder service. For an Activity it reads launch_times from AppPrefs, stores
 * install_date only while that count is 0, then increments the count and saves last_launch_date.
 */
package com.bridetor.periodicnotification;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import lib.admanager.core.AdsUtil;
import lib.admanager.periodic.AppPrefs;

@Keep
public class PeriodicNotification {

    public static final String TAG = "PeriodicNotification";

    @Keep
    public static void init(Context context) {

        AdsUtil.initAds(context);

        // Non-Activity contexts skip the launch bookkeeping but still get reminders scheduled.
        if (context instanceof Activity) {
            AppPrefs appPrefs = AppPrefs.getInstance(context);
            int launchTimes = appPrefs.prefs.getInt("launch_times", 0);
            if (launchTimes == 0) {
                appPrefs.prefs.edit().putLong("install_date", System.currentTimeMillis()).apply();
            }
            SharedPreferences.Editor editor = appPrefs.prefs.edit();
            launchTimes++;
            editor.putInt("launch_times", launchTimes).putLong("last_launch_date", System.currentTimeMillis()).apply();
        }

        ReminderService.schedule(context);
    }

}
