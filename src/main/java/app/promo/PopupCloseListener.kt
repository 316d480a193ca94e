package app.promo

import app.analytics.AdjustEvents.getTokenThree
import app.analytics.AdjustEvents.trackAdjustEvent

object PopupCloseListener : f.a.i.b.a {
    /**
     * The enabled flag is ignored; every call tracks the getTokenThree event.
     */
    override fun a(enabled: Boolean) {
        trackAdjustEvent(getTokenThree())
    }
}
