package app.promo

import app.analytics.AdjustEvents.trackInterstitialEvent

object MenuErrorListener : f.a.d.a.e_2 {
    override fun a(code: Int, type: Class<out f.a.d.c>?, message: String?) {
        trackInterstitialEvent()
    }
}
