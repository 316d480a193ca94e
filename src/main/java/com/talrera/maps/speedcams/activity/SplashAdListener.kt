/*
 * Dismiss listener for the splash AdManager: every dismissal tracks one interstitial event,
 * whatever the ad type, screen or network.
 */
package com.talrera.maps.speedcams.activity

import adm.nativead.AdManager
import adm.nativead.AdScreen
import app.analytics.AdjustEvents

object SplashAdListener : AdManager.DismissListener {
	override fun onAdDismissed(
		adType: Int,
		screenClass: Class<out AdScreen>?,
		adNetworkName: String?
	) {
		AdjustEvents.trackInterstitialEvent()
	}
}
