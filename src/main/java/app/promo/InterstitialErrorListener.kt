/*
 * Dismiss callback with the same body as AdFailureListener: any dismissal, whatever its code or
 * message, sends the interstitial event.
 */
package app.promo

import adm.nativead.AdManager
import adm.nativead.AdScreen
import app.analytics.AdjustEvents.trackInterstitialEvent

object InterstitialErrorListener : AdManager.DismissListener {
    override fun onAdDismissed(code: Int, type: Class<out AdScreen>?, message: String?) {
        trackInterstitialEvent()
    }
}
