package app.promo

import app.analytics.AdjustEvents.trackAdjustEvent

object PromoErrorListener : f.a.d.h_2.c {
    /**
     * The message is ignored, and every call tracks the same fixed event token.
     */
    override fun a(message: String?) {
        trackAdjustEvent("pl9vgh")
    }
}
