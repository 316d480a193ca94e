/*
 * Native-ad error callback that ignores the message and tracks the token returned by
 * AdjustEvents.getTokenTwo.
 */
package app.promo

import adm.nativead.NativeAdLoader
import app.analytics.AdjustEvents.getTokenTwo
import app.analytics.AdjustEvents.trackAdjustEvent

object PromoEventListener : NativeAdLoader.ErrorListener {
    override fun onError(message: String?) {
        trackAdjustEvent(getTokenTwo())
    }
}
