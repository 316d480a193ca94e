package app.analytics

import app.ads.remote.RemoteConfigStore

object AdIdPool {

    /**
     * The comma-separated ad unit ids stored under the key; empty when the key is missing.
     */
    fun getIds(key: String): String = RemoteConfigStore.get().getString(key, "")
}
