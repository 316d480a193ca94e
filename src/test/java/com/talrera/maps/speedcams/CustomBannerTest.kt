/*
 * Robolectric tests for the custom banner on the main screen. Each test starts a local HTTP server
 * with a chosen body and points the remote banner image URL at it. It then starts MainActivity and
 * checks the banner after the load succeeds or fails.
 */
package com.talrera.maps.speedcams

import android.view.View
import com.bridetor.custombanner.view.CustomBanner
import com.talrera.maps.speedcams.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CustomBannerTest {

	/**
	 * A null body is the failing case; a byte array is served as the image.
	 */
	private fun showBanner(body: ByteArray?, check: (MainActivity, CustomBanner) -> Unit) {
		val server = serve(body)
		try {
			// Remote values are set before the activity is built, because the banner reads them
			// during setup.
			setRemote("custom_banner_image_url" to "http://127.0.0.1:${server.address.port}/banner.png",
				"custom_banner_click_url" to "https://example.org/promo")
			val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
			check(activity, activity.findViewById(R.id.custom_banner))
		} finally {
			// Stopping in finally frees the port even when a check throws.
			server.stop(0)
		}
	}

	@Test
	fun loadedBannerShowsAndOpensItsUrl() = showBanner(File("src/main/res/drawable/nav_header.png").readBytes()) { activity, banner ->
		waitFor("the banner image") { banner.drawable != null && banner.hasOnClickListeners() }
		assertEquals(View.VISIBLE, banner.visibility)
		banner.performClick()
		assertEquals("https://example.org/promo", shadowOf(activity).nextStartedActivity.dataString)
	}

	@Test
	fun failedBannerHidesAndReportsTheError() = showBanner(null) { _, banner ->
		waitFor("the failure") { banner.visibility == View.GONE }
		// Requires exactly one log entry under that tag, with that exact message.
		assertEquals(listOf("load failed."), ShadowLog.getLogsForTag("CustomBanner").map { it.msg })
	}
}
