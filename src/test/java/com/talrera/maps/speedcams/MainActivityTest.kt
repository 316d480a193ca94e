/*
 * Robolectric tests for MainActivity. They cover drawer navigation and the events it records,
 * opening and closing the drawer, the two banner containers when ads load, fail or are disabled,
 * and the home lists' ordering and click targets. Most tests build the activity through start,
 * drive its views, and read the next started intent from the activity's shadow.
 */
package com.talrera.maps.speedcams

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.list.AppListAdapter
import app.viewmodel.FuelAppsViewModel
import app.viewmodel.MileageAppsViewModel
import app.viewmodel.NavigationAppsViewModel
import app.viewmodel.SpeedCamAppsViewModel
import com.bridetor.compass.activities.CompassActivity
import com.bridetor.gpstimeaddresscoord.activities.GPSTimeAddressCoordActivity
import com.bridetor.speedtest.activities.SpeedTestActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.navigation.NavigationView
import com.talrera.maps.speedcams.activity.HomeFragment
import com.talrera.maps.speedcams.activity.MainActivity
import com.talrera.maps.speedcams.activity.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

	/**
	 * setup runs the activity through create, start and resume; idle then drains work posted
	 * during startup.
	 */
	private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

	/**
	 * Opens the drawer and idles before clicking so the menu item views exist. Returns the intent
	 * the click started.
	 */
	private fun clickDrawerItem(activity: MainActivity, id: Int): Intent {
		activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
		idle()
		findMenuItemView(activity.findViewById<NavigationView>(R.id.nav_view), id)!!.performClick()
		idle()
		// nextStartedActivity takes the intent off the shadow's queue, so each call sees only the
		// newest start.
		return shadowOf(activity).nextStartedActivity
	}

	@Test
	fun drawerItemsDoTheirActionThenShowAnInterstitial() {
		val activity = start()
		// Menu items are addressed by raw resource values. The first two clicks are checked both
		// by the started component and by the event list growing.
		assertEquals(GPSTimeAddressCoordActivity::class.java.name, clickDrawerItem(activity, 2131231005).component!!.className)
		assertEquals(listOf("ytji9z"), trackedEvents())
		assertEquals(SpeedTestActivity::class.java.name, clickDrawerItem(activity, 2131231009).component!!.className)
		assertEquals(listOf("ytji9z", "ytji9z"), trackedEvents())
		assertEquals(CompassActivity::class.java.name, clickDrawerItem(activity, 2131231003).component!!.className)
		// Share wraps its send intent in a chooser, and the shared text must end with this
		// package's id.
		val share = clickDrawerItem(activity, 2131231010)
		assertEquals(Intent.ACTION_CHOOSER, share.action)
		assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + activity.packageName))
		// Rate opens the store's market URI for this package.
		assertEquals("market://details?id=" + activity.packageName, clickDrawerItem(activity, 2131231008).dataString)
		assertEquals(TutorialActivity::class.java.name, clickDrawerItem(activity, 2131231011).component!!.className)
		// Six clicks leave four events, so not every drawer item records one.
		assertEquals(listOf("ytji9z", "ytji9z", "l2z80i", "3gaqoi"), trackedEvents())
	}

	/** Runs the drawer's slide animation frame by frame (nothing draws here). */
	private fun settle(drawer: DrawerLayout) = repeat(60) {
		// Each step advances the main looper one 16 ms frame and calls computeScroll, which moves
		// the drawer's scroller. 60 steps cover about 960 ms.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
		drawer.computeScroll()
	}

	@Test
	fun toolbarOpensTheDrawerAndBackClosesIt() {
		val activity = start()
		val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
		// Clicks the first ImageButton in the toolbar; the open-drawer check below shows that
		// button opens the drawer.
		findChild(activity.findViewById<Toolbar>(R.id.toolbar), ImageButton::class.java)!!.performClick()
		settle(drawer)
		assertTrue(drawer.isDrawerOpen(GravityCompat.START))
		// The first back press closes the open drawer without finishing. The second, with the
		// drawer closed, finishes the activity.
		activity.onBackPressed()
		settle(drawer)
		assertFalse(activity.isFinishing)
		assertFalse(drawer.isDrawerOpen(GravityCompat.START))
		activity.onBackPressed()
		assertTrue(activity.isFinishing)
	}

	@Test
	fun bannersLoadIntoTheirContainersAndGoWithTheActivity() {
		// The controller is kept so the test can drive pause, stop and destroy later.
		val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
		idle()
		val activity = controller.get()
		val admob = activity.findViewById<LinearLayout>(R.id.admob_container)
		val native = activity.findViewById<LinearLayout>(R.id.native_banner_container)
		assertEquals(View.VISIBLE, admob.visibility)
		assertTrue(admob.getChildAt(0) is AdView)
		assertEquals(View.VISIBLE, native.visibility)
		val nativeView = findChild(native, UnifiedNativeAdView::class.java)!!
		// A loaded native ad is bound to its view.
		assertNotNull(nativeView.nativeAd)
		// Successful loads record no events.
		assertTrue(trackedEvents().isEmpty())
		controller.pause().stop().destroy()
		// After destroy the native view no longer holds its ad.
		assertNull(nativeView.nativeAd)
	}

	@Test
	fun failedAndDisabledBannersHideTheirContainers() {
		// Empty unit ids make both banner loads fail and record one event each.
		setRemote("admob_banner_id" to "", "thin_native_admob_id" to "")
		var activity = start()
		assertEquals(View.GONE, activity.findViewById<LinearLayout>(R.id.admob_container).visibility)
		assertEquals(View.GONE, activity.findViewById<LinearLayout>(R.id.native_banner_container).visibility)
		// Sorting then reversing makes the check independent of which failure is recorded first.
		assertEquals(listOf("pl9vgh", "4c3ffd"), trackedEvents().sorted().reversed())

		// With both banners disabled, only create runs, and the admob container receives no child
		// view at all.
		setRemote("admob_banner_enabled" to false, "thin_native_admob_enabled" to false)
		activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
		assertEquals(View.GONE, activity.findViewById<LinearLayout>(R.id.admob_container).visibility)
		assertEquals(View.GONE, activity.findViewById<LinearLayout>(R.id.native_banner_container).visibility)
		assertEquals(0, activity.findViewById<LinearLayout>(R.id.admob_container).childCount)
	}

	@Test
	fun homeListsPutInstalledAppsFirstAndOpenThem() {
		val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
		// An installed package with a launcher activity, so its list entry counts as installed and
		// can open directly.
		packageManager.installPackage(PackageInfo().apply { packageName = "com.sygic.speedcamapp" })
		val launcher = ComponentName("com.sygic.speedcamapp", "com.sygic.speedcamapp.Main")
		packageManager.addActivityIfNotPresent(launcher)
		packageManager.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
		val activity = start()

		val lists = listOf(R.id.speedcam_list, R.id.navigation_list, R.id.fuel_list, R.id.mileage_list)
			.map { activity.findViewById<RecyclerView>(it) }
		// Item counts of the four lists, in the order given above.
		assertEquals(listOf(9, 12, 12, 32), lists.map { it.adapter!!.itemCount })
		// HomeFragment is a child of one of the activity's fragments, so it is searched among
		// child fragments; single throws unless exactly one matches.
		val home = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single { it is HomeFragment }
		for (model in listOf(SpeedCamAppsViewModel::class.java, NavigationAppsViewModel::class.java, FuelAppsViewModel::class.java, MileageAppsViewModel::class.java))
			// ViewModelProvider(home) returns the instances HomeFragment created, and each holds
			// the app's MainApplication.
			assertTrue(ViewModelProvider(home).get(model).getApplication<Application>() is MainApplication)
		val apps = (lists[0].adapter as AppListAdapter).items
		// The installed package comes first, ahead of the two that are not installed.
		assertEquals(listOf("com.sygic.speedcamapp", "com.lelic.speedcam", "com.radarbeep"), apps.take(3).map { it.appId })

		lists[0].findViewHolderForAdapterPosition(0)!!.itemView.performClick()
		// An installed app opens through its launcher component.
		assertEquals(launcher, shadowOf(activity).nextStartedActivity.component)
		lists[0].findViewHolderForAdapterPosition(1)!!.itemView.performClick()
		// An app that is not installed opens its market details URI.
		assertEquals("market://details?id=com.lelic.speedcam", shadowOf(activity).nextStartedActivity.dataString)

		// With activity checks on, an intent that no activity resolves cannot start, so the market
		// URI now has no handler.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
		// Only this web store address is given a resolving browser activity.
		val web = "http://play.google.com/store/apps/details?id=com.radarbeep"
		packageManager.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)), ResolveInfo().apply {
			activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
		})
		lists[0].findViewHolderForAdapterPosition(2)!!.itemView.performClick()
		// With the market URI unhandled, the click opens the web store page instead.
		assertEquals(web, shadowOf(activity).nextStartedActivity.dataString)
	}
}
