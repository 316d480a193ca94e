/*
 * Tests the tutorial screen. It shows the title and subtitle set at application startup along with
 * a native ad, and its next button asks for the location permissions. After the permission answer,
 * or on skip, it launches the main screen with an ACTION_MAIN intent and finishes. A failed native
 * load hides the ad container.
 */
package com.talrera.maps.speedcams

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.address.permission.PermissionHelper
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.talrera.maps.speedcams.activity.MainActivity
import com.talrera.maps.speedcams.activity.TutorialActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {

	/**
	 * The started intent is checked by resolving it through the manifest, so it may be implicit.
	 * MATCH_DEFAULT_ONLY requires the target to accept the default category.
	 */
	private fun opensMainScreen(tutorial: TutorialActivity) {
		val intent = shadowOf(tutorial).nextStartedActivity
		assertEquals(Intent.ACTION_MAIN, intent.action)
		val resolved = tutorial.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
		assertEquals(MainActivity::class.java.name, resolved!!.activityInfo.name)
		assertTrue(tutorial.isFinishing)
	}

	@Test
	fun lastPageAsksForLocationThenGoesToTheApp() {
		val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
		idle()
		assertEquals(tutorial.getString(R.string.tutorial_title), tutorial.findViewById<TextView>(R.id.adm_tutorial_title).text)
		assertEquals(tutorial.getString(R.string.tutorial_subtitle), tutorial.findViewById<TextView>(R.id.adm_tutorial_subtitle).text)
		assertNotNull(findChild(tutorial.findViewById(R.id.adm_tutorial_ad_container), UnifiedNativeAdView::class.java))

		val next = tutorial.findViewById<Button>(R.id.adm_tutorial_next_button)
		assertEquals("Next", next.text)
		// This first tap requests the location permissions and leaves the label as Next.
		next.performClick()
		assertArrayEquals(PermissionHelper.LOCATION_PERMISSIONS, shadowOf(tutorial).lastRequestedPermission.requestedPermissions)
		assertEquals("Next", next.text)
		// Clears the started-activity queue so opensMainScreen reads only the start caused by the
		// tap below.
		shadowOf(tutorial).clearNextStartedActivities()

		// Both permissions are answered as denied, yet the label turns to Go to app, so moving on
		// does not depend on a grant.
		tutorial.onRequestPermissionsResult(1, PermissionHelper.LOCATION_PERMISSIONS, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
		assertEquals("Go to app", next.text)
		next.performClick()
		opensMainScreen(tutorial)
	}

	@Test
	fun skipGoesToTheAppAtOnce() {
		val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
		tutorial.findViewById<Button>(R.id.adm_tutorial_skip_button).performClick()
		opensMainScreen(tutorial)
	}

	@Test
	fun nativeLoadErrorHidesTheAdAndTracksBothEvents() {
		// An empty native ad unit id makes the load fail once the main looper runs; idle()
		// delivers that answer. After it, the container is gone and a second token follows the
		// first.
		setRemote("native_admob_id" to "")
		val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
		idle()
		assertEquals(View.GONE, tutorial.findViewById<LinearLayout>(R.id.adm_tutorial_ad_container).visibility)
		assertEquals(listOf("ytji9z", "t6xbdz"), trackedEvents())
	}
}
