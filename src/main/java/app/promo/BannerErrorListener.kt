package app.promo

import app.analytics.AdjustEvents.trackAdjustEvent

object BannerErrorListener : f.a.d.h_2.c {
    override fun a(message: String?) {
        trackAdjustEvent("pl9vgh")
    }
}
