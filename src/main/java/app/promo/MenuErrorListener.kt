/*
 * Dismiss callback with the same body as AdFailureListener: every dismissal sends the interstitial
 * event, whatever its code or message.
 */
package app.promo

import adm.nativead.AdManager
import adm.nativead.AdScreen
import app.analytics.AdjustEvents.trackInterstitialEvent

object MenuErrorListener : AdManager.DismissListener {
    override fun onAdDismissed(code: Int, type: Class<out AdScreen>?, message: String?) {
        trackInterstitialEvent()
    }
}
