package app.promo

import android.content.pm.ApplicationInfo
import android.os.Handler
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import adm.nativead.AdManager
import com.bridetor.popuppromo.PopupPromoFragment
import com.talrera.maps.speedcams.activity.MainActivity
import java.lang.ref.WeakReference

class PopupPromoTask(private val activity: MainActivity) : AdManager.b() {
    public override fun a() {
        val reference = WeakReference(activity)
        val listener = PopupCloseListener
        val hostActivity = reference.get() as AppCompatActivity?
        val config = f.a.i.c()
        if (!e.a0.Utils.isFinishing(hostActivity)) {
            // Fill the popup config from the userad_* keys
            val debuggable = (hostActivity!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            config.a = config.a(debuggable, config.a, "userad_enable")
            config.f = config.a(debuggable, config.f, "userad_message")
            config.h = config.a(debuggable, config.h, "userad_no")
            config.b = config.a(debuggable, config.b, "userad_title")
            config.i = config.a(debuggable, config.i, "userad_url")
            config.g = config.a(debuggable, config.g, "userad_yes")
            config.k = config.a(debuggable, config.k, "userad_video_url")
            config.j = config.a(debuggable, config.j, "userad_image_url")
            config.l = config.a(debuggable, config.l, "userad_logo_url")
        }
        val checker = f.a.i.b(hostActivity, config, listener, null)
        val settings = f.a.i.d_2(checker.a)
        if (settings.a && !e.a0.Utils.isFinishing(checker.b)) {
            // If any of these four fields is empty, the callback gets false and no popup is shown.
            if (TextUtils.isEmpty(settings.b_3) || TextUtils.isEmpty(settings.f_3)
                || TextUtils.isEmpty(settings.h) || TextUtils.isEmpty(settings.g)
            ) {
                checker.c?.a(false)
            } else {
                val popupCallback = checker.c
                val fragment = PopupPromoFragment()
                // Back presses and outside touches can't dismiss the popup.
                fragment.setCancelable(false)
                fragment.o = settings
                fragment.q = popupCallback
                // Any DialogFragment already added under the popup_ad tag is dismissed first, so
                // two popups don't stack; failures here are only logged.
                try {
                    val existing = checker.b.supportFragmentManager.findFragmentByTag("popup_ad")
                    if (existing != null && existing.isAdded && existing is DialogFragment) {
                        existing.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, such as the main thread.
                Handler().postDelayed(f.a.i.a(checker, fragment), 500L)
            }
        } else {
            // In this case the callback also gets false; c may be null.
            checker.c?.a(false)
        }
    }
}
