/*
 * Dismiss callback that ignores its code, type and message and sends the fixed interstitial event;
 * PromoLauncher passes it to configure.
 */
package app.promo

import adm.nativead.AdManager
import adm.nativead.AdScreen
import app.analytics.AdjustEvents.trackInterstitialEvent

object AdFailureListener : AdManager.DismissListener {
    override fun onAdDismissed(code: Int, type: Class<out AdScreen>?, message: String?) {
        trackInterstitialEvent()
    }
}
