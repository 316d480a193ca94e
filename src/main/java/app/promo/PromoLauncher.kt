package app.promo

import app.analytics.RemoteConfig
import com.talrera.maps.speedcams.activity.MainActivity

class PromoLauncher(private val activity: MainActivity, private val callback: PopupPromoTask) :
    Runnable {
    override fun run() {
        if (e.a0.b.a(activity)) return
        val loader = f.a.d.a(activity)
        val slot = f.a.a.a("main_3sec_admob_enabled").also {
            it.d(RemoteConfig.getString("id_pool_admob_inter"))
            it.a = loader.c.size
            it.b = loader
        }
        // The slot is registered by hand: one entry in each of the loader's parallel lists
        loader.c.add(slot.c)
        loader.a_5.add(false)
        loader.b_3.add(false)
        loader.d.add(false)
        loader.e_4.add(slot)
        // The slot's index (it.a) was read from loader.c.size before these adds, so every parallel
        // list must grow by exactly one entry.
        loader.a(callback, AdFailureListener, f.a.c.b.e())
        loader.b(false)
    }
}
