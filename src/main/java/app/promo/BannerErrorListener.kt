/*
 * Native-ad error callback that sends one fixed Adjust event, whatever the message.
 */
package app.promo

import adm.nativead.NativeAdLoader
import app.analytics.AdjustEvents.trackAdjustEvent

object BannerErrorListener : NativeAdLoader.ErrorListener {
    override fun onError(message: String?) {
        trackAdjustEvent("pl9vgh")
    }
}
