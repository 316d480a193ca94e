/*
 * Covers the periodic reminder: application startup schedules a repeating alarm, ReminderService
 * receives the alarm's broadcast and posts a notification built from remote-config texts, and
 * PeriodicNotification.init keeps launch data in shared preferences. Robolectric's shadow alarm
 * and notification managers record what is scheduled and posted. The tests read those records back
 * rather than waiting for real time to pass.
 */
package com.talrera.maps.speedcams

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.bridetor.periodicnotification.PeriodicNotification
import com.bridetor.periodicnotification.ReminderService
import com.talrera.maps.speedcams.activity.SplashActivity
import lib.admanager.periodic.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderTest {

	private val context: Context = RuntimeEnvironment.getApplication()
	/**
	 * The shadows are taken when JUnit creates the test instance, which it does once per test.
	 */
	private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
	private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

	@Test
	fun appStartSchedulesTheReminderAndItsTapOpensTheApp() {
		val alarm = alarms.nextScheduledAlarm!!
		// This is the trigger time minus now, in days. With the default notif_days of 1 it comes
		// to about 1.0, and the 0.01 tolerance allows roughly 14 minutes of drift.
		val daysAhead = (alarm.triggerAtTime - System.currentTimeMillis()).toDouble() / AlarmManager.INTERVAL_DAY
		assertEquals(1.0, daysAhead, 0.01)
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)

		setRemote("notif_title" to "Speed cameras", "notif_ticker" to "Reminder", "notif_content" to "New cameras near you")
		// The intent saved in the alarm's PendingIntent is the broadcast the system would deliver,
		// so passing it to onReceive fires the reminder without waiting a day.
		val fired = shadowOf(alarm.operation!!).savedIntent
		ReminderService().onReceive(context, fired)
		val notification = notifications.allNotifications.single()
		assertEquals("Speed cameras", shadowOf(notification).contentTitle)
		assertEquals("New cameras near you", shadowOf(notification).contentText)
		val tap = shadowOf(notification.contentIntent).savedIntent
		// A tap opens the splash screen with the notification_clicked extra, which
		// SplashActivityTest checks is tracked only once.
		assertEquals(SplashActivity::class.java.name, tap.component!!.className)
		assertTrue(tap.getBooleanExtra("notification_clicked", false))
	}

	@Test
	fun reminderFollowsItsSettings() {
		// Cancels the alarm set at startup so the schedule calls below are read on their own.
		// AlarmManager cancels only a PendingIntent that matches the scheduled one.
		context.getSystemService(AlarmManager::class.java).cancel(PendingIntent.getBroadcast(context, 0,
			Intent(context, ReminderService::class.java), PendingIntent.FLAG_IMMUTABLE))
		setRemote("notif_enable" to false)
		ReminderService.schedule(context)
		// With notif_enable false, schedule sets no alarm at all.
		assertNull(alarms.nextScheduledAlarm)

		setRemote("notif_enable" to true, "notif_days" to 3)
		ReminderService.schedule(context)
		val alarm = alarms.nextScheduledAlarm!!
		val daysAhead = (alarm.triggerAtTime - System.currentTimeMillis()).toDouble() / AlarmManager.INTERVAL_DAY
		// A notif_days value of 3 sets both the first trigger and the repeat interval: 3 ×
		// INTERVAL_DAY is 259,200,000 ms.
		assertEquals(3.0, daysAhead, 0.01)
		assertEquals(3 * AlarmManager.INTERVAL_DAY, alarm.interval)

		setRemote("notif_title" to "", "notif_ticker" to "", "notif_content" to "")
		// An empty Intent is passed here. With empty remote texts, the title falls back to a fixed
		// name, and the content and ticker fall back to a string resource.
		ReminderService().onReceive(context, Intent())
		val notification = notifications.allNotifications.single()
		val content = context.getString(R.string.notif_default_content)
		assertEquals("Speed Cams", shadowOf(notification).contentTitle)
		assertEquals(content, shadowOf(notification).contentText)
		assertEquals(content, notification.tickerText)
	}

	@Test
	fun initWithAnActivityCountsLaunchesAndKeepsTheInstallDate() {
		val activity = Robolectric.buildActivity(SplashActivity::class.java).get()
		val prefs = AppPrefs.getInstance(context).prefs
		PeriodicNotification.init(activity)
		val installDate = prefs.getLong("install_date", 0)
		assertTrue(installDate > 0)
		// The short sleep means a rewritten install date would differ from the first one, so the
		// equality check below would catch an overwrite.
		Thread.sleep(5)
		PeriodicNotification.init(activity)
		// Each init call counts one launch, so two calls give 2.
		assertEquals(2, prefs.getInt("launch_times", 0))
		assertEquals(installDate, prefs.getLong("install_date", 0))
	}
}
