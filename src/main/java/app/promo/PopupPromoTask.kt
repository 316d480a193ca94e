/*
 * Runs as an AdManager task that shows a promo dialog over MainActivity. It fills an
 * f.a.i.PopupConfig from the userad_* keys and wraps it in a request and settings. It then either
 * reports onClose(false) to PopupCloseListener or builds a PopupPromoFragment and posts it for
 * display. Any dialog still added under the popup_ad tag is dismissed before the new one is
 * scheduled.
 */
package app.promo

import android.content.pm.ApplicationInfo
import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import adm.nativead.AdManager
import com.bridetor.popuppromo.PopupPromoFragment
import com.talrera.maps.speedcams.activity.MainActivity
import java.lang.ref.WeakReference

class PopupPromoTask(private val activity: MainActivity) : AdManager.Task() {
    public override fun run() {
        val reference = WeakReference(activity)
        val listener = PopupCloseListener
        val hostActivity = reference.get()
        val config = f.a.i.PopupConfig()
        // While the host is finishing, the config keeps the values PopupConfig was constructed
        // with.
        if (!e.a0.Utils.isFinishing(hostActivity)) {
            // Fill the popup config from the userad_* keys
            val debuggable = (hostActivity!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            // Each read gets the debuggable flag, the field's present value and its key, and the
            // result replaces that field.
            config.enabled = config.read(debuggable, config.enabled, "userad_enable")
            config.message = config.read(debuggable, config.message, "userad_message")
            config.noText = config.read(debuggable, config.noText, "userad_no")
            config.title = config.read(debuggable, config.title, "userad_title")
            config.url = config.read(debuggable, config.url, "userad_url")
            config.yesText = config.read(debuggable, config.yesText, "userad_yes")
            config.videoUrl = config.read(debuggable, config.videoUrl, "userad_video_url")
            config.imageUrl = config.read(debuggable, config.imageUrl, "userad_image_url")
            config.logoUrl = config.read(debuggable, config.logoUrl, "userad_logo_url")
        }
        val request = f.a.i.PopupRequest(hostActivity, config, listener, null)
        val settings = f.a.i.PopupSettings(request.config)
        // When the settings are disabled or the activity is finishing, the dialog is skipped; the
        // missing-text case below has the same outcome.
        if (settings.enabled && !e.a0.Utils.isFinishing(request.activity)) {
            // All four texts are required. TextUtils.isEmpty treats null and zero-length text
            // alike, so a missing title on its own ends in onClose(false) with nothing shown.
            if (TextUtils.isEmpty(settings.title) || TextUtils.isEmpty(settings.message)
                || TextUtils.isEmpty(settings.noText) || TextUtils.isEmpty(settings.yesText)
            ) {
                request.closeListener?.onClose(false)
            } else {
                val popupCallback = request.closeListener
                val fragment = PopupPromoFragment()
                // Because the dialog is not cancelable, back presses and outside taps do not
                // dismiss it.
                fragment.setCancelable(false)
                fragment.settings = settings
                fragment.callback = popupCallback
                // Errors from the lookup or the dismiss are printed and swallowed, so a stale
                // fragment does not stop the new popup from being scheduled.
                try {
                    val existing = request.activity.supportFragmentManager.findFragmentByTag("popup_ad")
                    if (existing != null && existing.isAdded && existing is DialogFragment) {
                        existing.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Handler() binds to the calling thread's Looper, so run must be called on a
                // thread that has one, such as the main thread; 500L is in milliseconds.
                Handler().postDelayed(f.a.i.ShowPopupRunnable(request, fragment), 500L)
            }
        } else {
            // In this case the callback also gets false; closeListener may be null.
            request.closeListener?.onClose(false)
        }
    }
}
