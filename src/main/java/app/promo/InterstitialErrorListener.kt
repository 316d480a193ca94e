package app.promo

import app.analytics.AdjustEvents.trackInterstitialEvent

object InterstitialErrorListener : f.a.d.a.e_2 {
    /**
     * Each call reports through trackInterstitialEvent, whatever code, type or message arrives.
     */
    override fun a(code: Int, type: Class<out f.a.d.c>?, message: String?) {
        trackInterstitialEvent()
    }
}
