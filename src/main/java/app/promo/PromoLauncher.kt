package app.promo

import adm.nativead.AdManager
import app.ads.admob.AdmobInterstitial
import app.ads.remote.RemoteConfigStore
import app.analytics.AdIdPool
import com.talrera.maps.speedcams.activity.MainActivity

class PromoLauncher(private val activity: MainActivity, private val callback: PopupPromoTask) :
    Runnable {
    override fun run() {
        if (e.a0.Utils.isFinishing(activity)) return
        val loader = AdManager(activity)
        val slot = AdmobInterstitial("main_3sec_admob_enabled").also {
            it.setIdPool(AdIdPool.getIds("id_pool_admob_inter"))
            it.position = loader.entries.size
            it.manager = loader
        }
        // The slot is registered by hand: one entry in each of the loader's parallel lists
        loader.entries.add(slot.entry)
        loader.loadedFlags.add(false)
        loader.shownFlags.add(false)
        loader.failedFlags.add(false)
        loader.adapters.add(slot)
        // The slot's index (it.position) was read from loader.entries.size before these adds, so every parallel
        // list must grow by exactly one entry.
        loader.configure(callback, AdFailureListener, RemoteConfigStore.get())
        loader.show(false)
    }
}
