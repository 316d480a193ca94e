/*
 * Checks that application startup, which Robolectric runs before the test body, loads
 * remote-config defaults into RemoteConfigStore, points each ad and feature config at the
 * application object and sets the tutorial strings. It then drives an activity through create,
 * resume and pause, and reads the Adjust log tag to see that session tracking follows that
 * lifecycle.
 */
package com.talrera.maps.speedcams

import adm.nativead.setup.SetupOptions
import adm.sdk.config.AdConfig
import app.ads.remote.RemoteConfigStore
import app.ads.screens.ScreensConfig
import app.address.AppConfig as AddressConfig
import lib.admanager.speedtest.AppConfig as SpeedTestConfig
import com.bridetor.compass.activities.CompassActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {

	@Test
	fun onCreateLoadsDefaultsBuildsConfigsAndTracksSessions() {
		// The cast holds only while the manifest names MainApplication as the application class;
		// its onCreate has already run by this point.
		val app = RuntimeEnvironment.getApplication() as MainApplication
		val store = RemoteConfigStore.get()
		assertEquals("ca-app-pub-0000000000000000/1111111111", store.getString("admob_banner_id", ""))
		assertEquals("Do you want to see best app ever?", store.getString("userad_title", ""))
		assertEquals(1, store.getInt("notif_days", 0))
		assertTrue(AdConfig.isRemoteConfigReady())
		assertSame(app, AdConfig.host)
		assertSame(app, AddressConfig.instance.adHost)
		assertEquals(2131034165, AddressConfig.instance.cardColor)
		assertSame(app, SpeedTestConfig.instance.adHost)
		assertSame(app, ScreensConfig.host)
		assertEquals(R.string.tutorial_title, SetupOptions.tutorialConfig.titleResource)
		assertEquals(R.string.tutorial_subtitle, SetupOptions.tutorialConfig.subtitleResource)

		// setup() runs create, start, resume and visible, and pause() then adds the pause callback
		// whose log line is checked below.
		Robolectric.buildActivity(CompassActivity::class.java).setup().pause()
		val adjust = ShadowLog.getLogsForTag("Adjust").map { it.msg }
		assertTrue(adjust.toString(), adjust.containsAll(listOf("onCreate YOUR_ADJUST_APP_TOKEN production VERBOSE", "setPushToken null", "onResume", "onPause")))
		// Comparing indexOf with lastIndexOf checks order: a resume is logged before the last
		// pause.
		assertTrue(adjust.indexOf("onResume") < adjust.lastIndexOf("onPause"))
	}
}
