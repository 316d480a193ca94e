/*
 * Runs the reminder through the Android alarm system. schedule registers a repeating broadcast
 * that targets this receiver, and each time that broadcast arrives, onReceive builds and posts the
 * notification. Both methods read the shared remote config store, but at different times. The
 * interval is fixed when schedule runs. The title, content and ticker are read each time the alarm
 * fires, so text changes reach the next reminder without rescheduling.
 */
package com.bridetor.periodicnotification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.talrera.maps.speedcams.R;

import app.ads.remote.RemoteConfigStore;

/**
 * Schedules the reminder notif_days days ahead, repeating every notif_days days, when notif_enable is
 * on, and posts it when the alarm fires. An empty notif_* value falls back to the app's own text. Its
 * tap opens the launcher activity with notification_clicked=true.
 */
public class ReminderService extends BroadcastReceiver {

    /**
     * Channel id used on Android 8.0 and later; because the id is fixed, every post goes to one
     * channel.
     */
    public static final String CHANNEL_ID = "periodic_reminder";
    /**
     * A fixed notification id, so a new reminder replaces one still showing instead of stacking
     * beside it.
     */
    public static final int NOTIFICATION_ID = 4701;

    public static void schedule(Context context) {
        RemoteConfigStore config = RemoteConfigStore.get();
        // If the flag is off or absent, the method returns before AlarmManager is touched.
        if (!config.getBoolean("notif_enable", false)) {
            return;
        }
        // notif_days is an int, and multiplying by INTERVAL_DAY promotes it to long. For example,
        // 3 gives 3 × 86,400,000 = 259,200,000 ms, used both as the delay to the first alarm and
        // as the repeat period.
        long interval = config.getInt("notif_days", 1) * AlarmManager.INTERVAL_DAY;
        // Request code 0 and the same explicit intent produce a matching PendingIntent on every
        // call, so calling schedule again replaces the earlier repeating alarm rather than adding
        // another. Android 12 and later require a mutability flag, hence FLAG_IMMUTABLE.
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, new Intent(context, ReminderService.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, alarm);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        RemoteConfigStore config = RemoteConfigStore.get();
        String title = orDefault(config.getString("notif_title", ""), context.getString(R.string.app_name));
        String content = orDefault(config.getString("notif_content", ""), context.getString(R.string.notif_default_content));
        // Opens the app's launcher activity; the extra lets that activity tell a notification tap
        // from a normal start.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launch.putExtra("notification_clicked", true);
        PendingIntent tap = PendingIntent.getActivity(context, 0, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later a channel must exist before posting. Creating it again with
            // the same id adds no second channel. The current title becomes the channel's visible
            // name.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(orDefault(config.getString("notif_ticker", ""), content))
                .setContentIntent(tap)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing key and an empty value both fall
     * back.
     */
    private static String orDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }
}
