/*
 * Sends Adjust events: trackAdjustEvent wraps a token in an AdjustEvent and passes it to
 * Adjust.trackEvent. The other members return fixed tokens or Long values for callers to use.
 */
package app.analytics

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

object AdjustEvents {
    
    fun trackAdjustEvent(eventToken: String) {
        Adjust.trackEvent(AdjustEvent(eventToken))
    }
    
    /**
     * The interstitial, menu and ad-failure dismiss listeners all call this one fixed-token
     * shortcut.
     */
    fun trackInterstitialEvent() {
        trackAdjustEvent("ytji9z")
    }
    
    fun getTokenOne(): String = "t6xbdz"
    fun getTokenTwo(): String = "4c3ffd"
    fun getTokenThree(): String = "e25reh"
    fun getTokenFour(): String = "YOUR_ADJUST_APP_TOKEN"
    
    fun getTimeoutOne(): Long = 782961342L
    fun getTimeoutTwo(): Long = 2119805045L
    fun getTimeoutThree(): Long = 458198003L
    fun getTimeoutFour(): Long = 1598670052L
    fun getTimeoutFive(): Long = 1L
}
