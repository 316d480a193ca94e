/*
 * Tutorial screen that fills the container passed in by AdmTutorialActivity with a NATIVE_XL
 * native ad; TutorialAdListener handles its errors.
 */
package com.talrera.maps.speedcams.activity

import android.widget.LinearLayout

import com.bridetor.core.tutorial.AdmTutorialActivity

import app.ads.admob.AdmobNative

class TutorialActivity : AdmTutorialActivity() {
	override fun loadTutorialAd(adContainer: LinearLayout?) {

		val listener = TutorialAdListener
		val ad = AdmobNative(this, adContainer, "native_admob_enabled")
		ad.setSize(AdmobNative.Sizes.NATIVE_XL)
		ad.callback = listener
		ad.loadNative("native_admob_id")

	}
}
