/*
 * Main screen with a navigation drawer. onCreate sets the layout, toolbar and drawer toggle, loads
 * the rounded header image, fills the banner and native ad containers, builds the AdManager and
 * schedules a promo popup three seconds later. A drawer click either navigates inside the nav
 * host, opens another activity, or starts a share or rate intent; compass, share and rate clicks
 * also log analytics events. Whatever item was chosen, adManager.show(true) runs afterwards, so
 * adManager must already be built in onCreate before any item can be selected.
 */
package com.talrera.maps.speedcams.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation

import com.bridetor.compass.activities.CompassActivity
import com.bridetor.core.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.navigation.NavigationView
import com.talrera.maps.speedcams.R as AppR


import app.ads.admob.AdmobBanner
import app.ads.admob.AdmobInterstitial
import app.ads.admob.AdmobNative
import adm.nativead.AdManager
import adm.nativead.AdManagerBuilder
import adm.nativead.DummyNativeLoader
import app.analytics.AdIdPool
import app.analytics.AdjustEvents
import app.analytics.AppUtils
import app.promo.DrawerToggleListener
import app.promo.InterstitialErrorListener
import app.promo.PopupPromoTask
import app.promo.PromoErrorListener
import app.promo.PromoEventListener
import app.promo.PromoLauncher

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

	/**
	 * Assigned in loadAdmobManager's call during onCreate and read in onNavigationItemSelected;
	 * any read before that assignment throws UninitializedPropertyAccessException.
	 */
	lateinit var adManager: AdManager

	/**
	 * Each view is looked up lazily on its first use, and the result is cached; that first use
	 * must come after setContentView in onCreate, or the lookup fails and its result is kept.
	 */
	private val drawer_layout by lazy { findViewById<DrawerLayout>(AppR.id.drawer_layout) }
	private val toolbar by lazy { findViewById<Toolbar>(AppR.id.toolbar) }
	private val nav_view by lazy { findViewById<NavigationView>(AppR.id.nav_view) }
	private val native_banner_container by lazy { findViewById<LinearLayout>(AppR.id.native_banner_container) }
	private val admob_container by lazy { findViewById<LinearLayout>(AppR.id.admob_container) }



	override fun onNavigationItemSelected(item: MenuItem): Boolean {

		// The drawer is closed first for every item, including items that leave this activity.
		closeDrawer()

		// Handle navigation item clicks here.
		when (item.itemId) {

			// Navigates inside the nav host.
			AppR.id.nav_gps -> {
				// Both destinations are reached through the nav controller of nav_host_fragment,
				// so this activity stays on screen.
				Navigation.findNavController(this, AppR.id.nav_host_fragment).navigate(AppR.id.gps_destination)
			}

			AppR.id.nav_speedtest -> {
				Navigation.findNavController(this, AppR.id.nav_host_fragment).navigate(AppR.id.speedtest_destination)
			}

			AppR.id.nav_compass -> {
				AppUtils.logFirebaseEvent(this, "compass_menu_click")
				CompassActivity.startActivity(this)
			}

			AppR.id.nav_share -> {
				AppUtils.logFirebaseEvent(this, "share_menu_click")
				AdjustEvents.trackAdjustEvent("l2z80i")
				// Any exception while building or starting the chooser is swallowed, and the
				// method still goes on to adManager.show.
				try {
					// The store link is built from this app's packageName, so it always points to
					// the installed package id.
					val text = "Lets check this amazing app http://play.google.com/store/apps/details?id=" + packageName
					val intent = Intent(Intent.ACTION_SEND)
					intent.type = "text/plain"
					intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
					intent.putExtra(Intent.EXTRA_TEXT, text)
					startActivity(Intent.createChooser(intent, getString(R.string.share_app_chooser)))
				} catch (e: Exception) {
					// sharing is skipped when it cannot be started
				}
			}

			AppR.id.nav_rate -> {
				AppUtils.logFirebaseEvent(this, "rate_menu_click")
				AdjustEvents.trackAdjustEvent("3gaqoi")
				val uri = Uri.parse("market://details?id=" + packageName)
				val intent = Intent(Intent.ACTION_VIEW, uri)
				// NO_HISTORY keeps the store screen out of the history stack, and NEW_DOCUMENT
				// with MULTIPLE_TASK opens it as a separate task.
				intent.addFlags(
					Intent.FLAG_ACTIVITY_NO_HISTORY or
						Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
						Intent.FLAG_ACTIVITY_MULTIPLE_TASK
				)
				// If no app handles the market scheme, the same page is opened through a web
				// address instead.
				try {
					startActivity(intent)
				} catch (e: ActivityNotFoundException) {
					// no store app installed, open the store page in a browser
					startActivity(
						Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
						)
					)
				}
			}

			AppR.id.nav_tutorial -> {
				startActivity(Intent(this, TutorialActivity::class.java))
			}
		}
		// Runs after every selection, including ids that match none of the branches above.
		adManager.show(true)

		// Returning true marks the clicked item as selected in the NavigationView.
		return true
	}



	/**
	 * Closes the start drawer only if it is open, so calling this on a closed drawer does nothing.
	 */
	fun closeDrawer() {
		if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
			drawer_layout.closeDrawer(GravityCompat.START)
		}
	}

	/**
	 * Back first closes an open drawer; the default back behavior runs only when the drawer is
	 * already closed.
	 */
	override fun onBackPressed() {
		if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
			closeDrawer()
		} else {
			super.onBackPressed()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(AppR.layout.activity_main)

		setSupportActionBar(toolbar)

		val toggle = ActionBarDrawerToggle(
			this,
			drawer_layout,
			toolbar,
			AppR.string.navigation_drawer_open,
			AppR.string.navigation_drawer_close
		)
		drawer_layout.addDrawerListener(toggle)
		// Replaces the toolbar navigation click handling with a DrawerToggleListener for this
		// activity; syncState then sets the indicator to match the drawer's current open or closed
		// state.
		toggle.toolbarNavigationClickListener = DrawerToggleListener(this)
		toggle.syncState()

		nav_view.setNavigationItemSelectedListener(this)
		// With the tint list set to null, menu icons are drawn in their own colors instead of the
		// default tint.
		nav_view.itemIconTintList = null

		// Index 0 is the first header view of the NavigationView; Glide loads the header drawable
		// into its image with corners rounded by 20 pixels.
		val imageView = nav_view.getHeaderView(0).findViewById<ImageView>(AppR.id.nav_view_header_img)

		Glide.with(this)
			.load(AppR.drawable.nav_header)
			.transform(RoundedCorners(20))
			.into(imageView)



		//Banner Admob
		loadAdmobBanner()



		loadNativeBanner()

		// Admanager Popup & Interstitial
		loadAdManager()
		loadPopupPromo()
	}

	/**
	 * The builder gets a DummyNativeLoader and then an interstitial that takes its ids from the
	 * "id_pool_admob_inter" pool, the same pool key SplashActivity uses; InterstitialErrorListener
	 * is set as the listener before build.
	 */
	private fun loadAdManager() {
		val adListener = InterstitialErrorListener
		val adManagerBuilder = AdManagerBuilder(this)
		adManagerBuilder.add(DummyNativeLoader())
		val adFirstInterstitial = AdmobInterstitial("menu_admob_enabled")
		adFirstInterstitial.setIdPool(AdIdPool.getIds("id_pool_admob_inter"))
		adManagerBuilder.add(adFirstInterstitial)
		adManagerBuilder.listener = adListener
		adManager = adManagerBuilder.build()
	}

	private fun loadPopupPromo() {
		val promoTask = PopupPromoTask(this)
		val promoLauncher = PromoLauncher(this, promoTask)
		// The launcher runs after 3000 ms on a Handler made with the no-argument constructor,
		// which binds to the looper of the calling thread, here the main thread of onCreate.
		Handler().postDelayed(promoLauncher, 3000)
	}

	/**
	 * Uses the same keys and size as MainApplication.loadThinNativeBanner, with PromoEventListener
	 * added as the callback.
	 */
	private fun loadNativeBanner() {
		val promoEventListener = PromoEventListener
		val ad = AdmobNative(
			this,
			native_banner_container,
			"thin_native_admob_enabled"
		)
		ad.setSize(AdmobNative.Sizes.NATIVE_BANNER_XS)
		ad.callback = promoEventListener

		ad.loadNative("thin_native_admob_id")
	}

	/**
	 * Like MainApplication.loadBanner, except that PromoErrorListener is set as the error listener
	 * before loading.
	 */
	private fun loadAdmobBanner() {
		val adListener = PromoErrorListener
		val ad = AdmobBanner(
			this,
			admob_container,
			"admob_banner_enabled"
		)
		ad.errorListener = adListener
		ad.loadBanner("admob_banner_id")
	}
}
