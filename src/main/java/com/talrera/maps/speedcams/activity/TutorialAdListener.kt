package com.talrera.maps.speedcams.activity

import adm.nativead.AdapterBase
import app.analytics.AdjustEvents

object TutorialAdListener : AdapterBase.ErrorListener {
	/**
	 * Every load error sends both events. The error text is ignored.
	 */
	override fun onError(error: String?) {
		AdjustEvents.logAdEvent()
		AdjustEvents.trackAdjustEvent("t6xbdz")
	}
}
