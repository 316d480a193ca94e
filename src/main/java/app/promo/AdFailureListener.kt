package app.promo

import app.analytics.AdjustEvents.trackInterstitialEvent

object AdFailureListener : f.a.d.a.e_2 {
    /**
     * Every failure reports the same interstitial event; the code, type and message are ignored.
     */
    override fun a(code: Int, type: Class<out f.a.d.c>?, message: String?) {
        trackInterstitialEvent()
    }
}
