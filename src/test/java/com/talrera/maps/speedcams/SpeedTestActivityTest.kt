/*
 * Tests the speed test screen: pressing start downloads a file over HTTP, then the rate text,
 * progress indicator and needle rotation show the result. A local HttpServer from serve answers
 * every request. The JVM's http.proxyHost and http.proxyPort properties send the app's plain-HTTP
 * request to that server, so the requested address is recorded without any network. The static
 * showSpeedResult is also called directly to check how bit rates map to text, marker and needle
 * angle.
 */
package com.talrera.maps.speedcams

import android.view.View
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import com.bridetor.speedtest.activities.SpeedTestActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import net.speedtest.core.SpeedResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class SpeedTestActivityTest {

	/**
	 * Runs after every test, whether it passes or fails, so later tests do not send HTTP through a
	 * server that has already stopped.
	 */
	@After
	fun noProxy() {
		System.clearProperty("http.proxyHost")
		System.clearProperty("http.proxyPort")
	}

	/**
	 * Reads the RotateAnimation's private end angle by reflection, since it has no public getter.
	 * It fails if the needle's animation is not a RotateAnimation.
	 */
	private fun needleTarget(activity: SpeedTestActivity): Float =
		RotateAnimation::class.java.getDeclaredField("mToDegrees").apply { isAccessible = true }
			.getFloat(activity.needleView.animation)

	@Test
	fun startDownloadsAndShowsTheRate() {
		val paths = mutableListOf<String>()
		// Every path is answered with 256 KiB of zeros, and paths collects each request URI as the
		// server sees it.
		val server = serve(ByteArray(256 * 1024), paths)
		System.setProperty("http.proxyHost", "127.0.0.1")
		// serve binds to port 0 so the system picks a free port, which is read back here.
		System.setProperty("http.proxyPort", server.address.port.toString())
		try {
			val activity = Robolectric.buildActivity(SpeedTestActivity::class.java).setup().get()
			idle()
			assertNotNull(findChild(activity.findViewById<LinearLayout>(R.id.top), UnifiedNativeAdView::class.java))
			assertTrue(activity.findViewById<LinearLayout>(R.id.bottom).getChildAt(0) is AdView)

			activity.startButton.performClick()
			// The download runs off the main thread, so waitFor alternates idling the looper with
			// 10 ms sleeps, giving up after 1000 tries.
			waitFor("the result") { activity.startButton.isEnabled && activity.rateText.text.isNotEmpty() }
			// A request sent through a proxy carries the full URL in its request line, so the
			// recorded path is the file's absolute address.
			assertEquals(listOf("http://ipv4.ikoula.testdebit.info/1M.iso"), paths)
			assertTrue(activity.rateText.text.toString(), Regex("\\d+\\.\\d Mbps.*").matches(activity.rateText.text))
			assertEquals(View.INVISIBLE, activity.progressIndicator.visibility)
			assertNotNull(activity.needleView.animation)
		} finally {
			server.stop(0)
		}
	}

	@Test
	fun failedDownloadShowsTheError() {
		val server = serve(null)
		System.setProperty("http.proxyHost", "127.0.0.1")
		System.setProperty("http.proxyPort", server.address.port.toString())
		try {
			val activity = Robolectric.buildActivity(SpeedTestActivity::class.java).setup().get()
			activity.startButton.performClick()
			waitFor("the error") { activity.startButton.isEnabled && activity.rateText.text.isNotEmpty() }
			// With a 404 answer, the error text names the requested file and the start button is
			// enabled again.
			assertTrue(activity.rateText.text.contains("1M.iso"))
		} finally {
			server.stop(0)
		}
	}

	@Test
	fun rateBandsMarkersAndNeedleAngles() {
		val activity = Robolectric.buildActivity(SpeedTestActivity::class.java).setup().get()
		// Each case pairs bits per second with the expected text and needle angle. Rates show with
		// one decimal, so 2,350,000 becomes 2.4. Angles rise with the rate but not linearly: 0.5
		// Mbps gives 15° while 80 Mbps gives 216°. 0.5 Mbps carries one marker, 2.4 Mbps none, and
		// 4 Mbps and above the other.
		val cases = listOf(
			500_000 to ("0.5 Mbps \uD83D\uDC4E" to 15f),
			2_350_000 to ("2.4 Mbps " to 40.5f),
			4_000_000 to ("4.0 Mbps \uD83D\uDC4D" to 52.5f),
			7_500_000 to ("7.5 Mbps \uD83D\uDC4D" to 75f),
			25_000_000 to ("25.0 Mbps \uD83D\uDC4D" to 135f),
			80_000_000 to ("80.0 Mbps \uD83D\uDC4D" to 216f),
			150_000_000 to ("150.0 Mbps \uD83D\uDC4D" to 240f))
		for ((bits, expected) in cases) {
			// A null progress argument is passed for every case.
			SpeedTestActivity.showSpeedResult(activity, SpeedResult(BigDecimal(bits)), null)
			assertEquals(expected.first, activity.rateText.text.toString())
			assertEquals(expected.first, expected.second, needleTarget(activity), 0.01f)
		}

		val needleBefore = activity.needleView.animation
		// A non-null progress of 40 shows the indicator at 40 and leaves the needle's animation
		// object as it was.
		SpeedTestActivity.showSpeedResult(activity, SpeedResult(BigDecimal(1_000_000)), 40f)
		assertEquals(View.VISIBLE, activity.progressIndicator.visibility)
		assertEquals(40, activity.progressIndicator.progress)
		assertTrue(needleBefore === activity.needleView.animation)

		// With a null rate, the text reads 1.0 Mbps, the rate passed in the call before, and the
		// indicator stays visible.
		SpeedTestActivity.showSpeedResult(activity, SpeedResult(null), null)
		assertEquals("1.0 Mbps ", activity.rateText.text.toString())
		assertEquals(View.VISIBLE, activity.progressIndicator.visibility)
	}
}
