package app.promo

import app.analytics.AdjustEvents.getTokenThree
import app.analytics.AdjustEvents.trackAdjustEvent

object PopupCloseListener : f.a.i.PopupRequest.CloseListener {
    /**
     * The accepted flag is ignored; every call tracks the getTokenThree event.
     */
    override fun onClose(accepted: Boolean) {
        trackAdjustEvent(getTokenThree())
    }
}
