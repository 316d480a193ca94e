/*
 * Launch screen that tracks a notification-open event, then builds an AdManager holding a single
 * interstitial and shows it. The manager also keeps an intent for TutorialActivity, and
 * SplashAdListener is told each time an ad is dismissed. No layout is set for this activity.
 */
package com.talrera.maps.speedcams.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import adm.nativead.AdManager
import app.ads.admob.AdmobInterstitial
import app.ads.remote.RemoteConfigStore
import app.analytics.AdIdPool
import app.analytics.AdjustEvents
import support.state.AppState

class SplashActivity : AppCompatActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		//======================================== New Flow For Launch App ====================================

		val appState = AppState.check(this)

		// The event is tracked only when AppState.check returns false and the launch intent has
		// notification_clicked set to true; a missing extra counts as false.
		if (!appState && intent != null &&
			intent.getBooleanExtra("notification_clicked", false)
		) // launched by a click on a notification
			AdjustEvents.trackAdjustEvent("op06ov")

		val admanager = AdManager(this)

		val firstInterstitial = AdmobInterstitial("s1_admob_enabled")
		firstInterstitial.setIdPool(AdIdPool.getIds("id_pool_admob_inter"))

		// registers the interstitial with the ad manager
		firstInterstitial.position = admanager.entries.size
		firstInterstitial.manager = admanager
		admanager.entries.add(firstInterstitial.entry)
		admanager.loadedFlags.add(false)
		admanager.shownFlags.add(false)
		admanager.failedFlags.add(false)
		admanager.adapters.add(firstInterstitial)

		admanager.tutorialIntent = Intent(admanager.activity, TutorialActivity::class.java)
		val myAdListener: AdManager.DismissListener = SplashAdListener

		// Called only after the entry is registered, with null as the first argument and the
		// current remote config store as the last.
		admanager.configure(null, myAdListener, RemoteConfigStore.get())

		admanager.show(false)

		//======================================== /New Flow For Launch App ====================================
	}
}
