package app.promo

import app.analytics.AdjustEvents.getTokenTwo
import app.analytics.AdjustEvents.trackAdjustEvent

object PromoEventListener : f.a.d.l_2.c {
    /**
     * Every call tracks the getTokenTwo event; the message argument is never read.
     */
    override fun a(message: String?) {
        trackAdjustEvent(getTokenTwo())
    }
}
