/*
 * Checks the splash screen's launch path: it loads an interstitial, tracks a token, then starts
 * TutorialActivity and finishes. Remote config decides whether the interstitial is tried at all
 * and which ad unit ids are tried in turn. An empty id fails to load, and the next id in the pool
 * is then tried.
 */
package com.talrera.maps.speedcams

import android.content.Intent
import com.talrera.maps.speedcams.activity.SplashActivity
import com.talrera.maps.speedcams.activity.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

	@Test
	fun launchShowsTheInterstitialThenOpensTheTutorial() {
		val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
		// Robolectric idles the main looper after each lifecycle step, so the posted ad answer has
		// already arrived when setup() returns.
		assertTrue(ShadowLog.getLogsForTag("AdRequest").any { it.msg == "load ca-app-pub-0000000000000000/1111111111" })
		assertEquals(listOf("ytji9z"), trackedEvents())
		assertEquals(TutorialActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
		assertTrue(splash.isFinishing)
	}

	@Test
	fun disabledInterstitialOpensTheTutorialAtOnce() {
		// With s1_admob_enabled false, no load is logged, and the tutorial still opens and the
		// splash finishes.
		setRemote("s1_admob_enabled" to false)
		val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
		assertEquals(TutorialActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
		assertTrue(splash.isFinishing)
		assertTrue(ShadowLog.getLogsForTag("AdRequest").isEmpty())
	}

	@Test
	fun interstitialFallsBackThroughItsIdPoolThenGivesUp() {
		// The pool splits on commas into an empty id and a second id. The empty one fails, so the
		// log shows "load " and then a load of the second id.
		setRemote("id_pool_admob_inter" to ",ca-app-pub-0000000000000000/4444444444")
		val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
		assertEquals(listOf("load ", "load ca-app-pub-0000000000000000/4444444444"), ShadowLog.getLogsForTag("AdRequest").map { it.msg })
		assertEquals(listOf("ytji9z"), trackedEvents())
		assertTrue(splash.isFinishing)
		// Started intents stay queued across activities, so the queue is cleared before the second
		// launch is read.
		shadowOf(splash).clearNextStartedActivities()

		// With an empty pool, the second splash still opens the tutorial and tracks no further
		// token.
		setRemote("id_pool_admob_inter" to "")
		val second = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
		assertEquals(TutorialActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
		assertTrue(second.isFinishing)
		assertEquals(listOf("ytji9z"), trackedEvents())
	}

	@Test
	fun notificationOpenIsTrackedOnAColdStartOnly() {
		// The notification_clicked extra is the one the reminder's tap intent carries. Across two
		// launches with it in one process, its token is counted once.
		val intent = Intent().putExtra("notification_clicked", true)
		Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
		assertEquals(1, trackedEvents().count { it == "op06ov" })
		Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
		assertEquals(1, trackedEvents().count { it == "op06ov" })
	}
}
