/*
 * Builds a map of default values, keyed by remote-config names, the first time it is asked for
 * one. The map covers ad-slot switches and unit IDs, custom banner links, an inter ID pool,
 * notification settings, the userad_* popup texts that PopupPromoTask also names, and opener
 * settings. The map is kept in a private field, and every later call returns that same instance.
 */
package app.analytics

object RemoteConfigDefaults {
    
    /**
     * This field is null until the first getDefaults call, and after that it holds the one cached
     * map.
     */
    private var defaults: HashMap<String, Any>? = null
    
    /**
     * The method returns the mutable HashMap itself, so a caller that writes to it changes the
     * defaults that every later caller sees.
     */
    fun getDefaults(): HashMap<String, Any> {
        if (defaults == null) {
            defaults = HashMap<String, Any>().apply {
                put("s1_admob_enabled", true)
                put("s2_admob_enabled", true)
                put("main_3sec_admob_enabled", true)
                put("menu_admob_enabled", true)
                put("native_admob_enabled", true)
                put("thin_native_admob_enabled", true)
                put("admob_banner_enabled", true)
                put("custom_banner_enabled", true)
                
                put("s1_admob_id", "")
                put("s2_admob_id", "")
                put("admob_banner_id", "ca-app-pub-0000000000000000/1111111111")
                put("native_admob_id", "ca-app-pub-0000000000000000/2222222222")
                put("thin_native_admob_id", "ca-app-pub-0000000000000000/3333333333")
                put("main_3sec_admob_id", "")
                put("menu_admob_id", "")
                
                put("custom_banner_image_url", "https://cdn.example/raw/banner.gif")
                put("custom_banner_click_url", "https://play.google.com/store/apps/details?id=com.example.promo")
                
                put("id_pool_admob_inter", "ca-app-pub-0000000000000000/1111111111")
                
                // Values keep their Kotlin types: Boolean switches, Int for notif_days and
                // opener_delay, and String elsewhere. Readers must cast each value to the matching
                // boxed type.
                put("notif_enable", true)
                put("notif_days", 1)
                put("notif_title", "")
                put("notif_ticker", "")
                put("notif_content", "")
                
                put("userad_enable", true)
                put("userad_message", "You can find whatever you want.")
                put("userad_no", "Not now")
                put("userad_title", "Do you want to see best app ever?")
                put("userad_url", "https://www.google.com")
                put("userad_yes", "Great!")
                
                put("opener_delay", 2000)
                put("package_names", "")
            }
        }
        // The !! cannot throw on a single thread, because the branch above assigns the field
        // whenever it was null.
        return defaults!!
    }
}
