/*
 * Native-ad error callback that ignores the message and sends the same fixed token as
 * BannerErrorListener.
 */
package app.promo

import adm.nativead.NativeAdLoader
import app.analytics.AdjustEvents.trackAdjustEvent

object PromoErrorListener : NativeAdLoader.ErrorListener {
    override fun onError(message: String?) {
        trackAdjustEvent("pl9vgh")
    }
}
