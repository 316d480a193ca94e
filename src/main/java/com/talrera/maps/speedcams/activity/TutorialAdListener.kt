/*
 * Native ad error listener: each error, whatever its message, tracks an interstitial event and
 * then one fixed Adjust event.
 */
package com.talrera.maps.speedcams.activity

import adm.nativead.NativeAdLoader
import app.analytics.AdjustEvents

object TutorialAdListener : NativeAdLoader.ErrorListener {
	override fun onError(error: String?) {
		AdjustEvents.trackInterstitialEvent()
		AdjustEvents.trackAdjustEvent("t6xbdz")
	}
}
