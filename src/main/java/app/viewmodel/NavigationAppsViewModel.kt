/*
 * Builds a fixed list of twelve navigation and map apps, each marked with whether its package is
 * present on the device, and exposes it through LiveData. Construction does everything: the init
 * block queries AppUtils.isPackageInstalled once per package using the application's
 * PackageManager. It then stores one AppInfo per app, holding an icon URL, a display title, the
 * package name and the flag. The assignment to the LiveData value happens synchronously and so
 * requires the main thread. Observers get the list in declaration order, and nothing in this class
 * re-checks the flags after the first value is set.
 */
package app.viewmodel

import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AppUtils
import app.model.AppInfo

class NavigationAppsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Declared before init on purpose: property initializers and init run top to bottom, and the
     * package checks below depend on this being assigned.
     */
    val packageManager: PackageManager = application.packageManager

    /**
     * Writable source of the list, assigned a single value during construction.
     */
    val installedApps = MutableLiveData<ArrayList<AppInfo>>()
    /**
     * Read-only alias of installedApps for observers; both names refer to one object.
     */
    val apps: LiveData<ArrayList<AppInfo>> = installedApps

    /**
     * All checks finish before the list is built, so the first value already carries every
     * installed flag and no entry is published in a partial state.
     */
    init {

        // Flags are positional: installedN belongs to the Nth AppInfo below, and its package
        // string must match that entry's package or the entry reports the wrong state.
        val installed1: Boolean =
            AppUtils.isPackageInstalled("com.google.android.apps.navlite", packageManager)
        val installed2: Boolean =
            AppUtils.isPackageInstalled("com.here.app.maps", packageManager)
        val installed3: Boolean =
            AppUtils.isPackageInstalled("maps.navigation.offline", packageManager)
        // This long package name is repeated verbatim in the fourth AppInfo; the two copies must
        // stay identical for the flag to describe that entry.
        val installed4: Boolean =
            AppUtils.isPackageInstalled("com.maps.voice.navigation.traffic.gps.location.route.driving.directions", packageManager)
        val installed5: Boolean =
            AppUtils.isPackageInstalled("com.google.android.apps.mapslite", packageManager)
        val installed6: Boolean =
            AppUtils.isPackageInstalled("ru.yandex.yandexnavi", packageManager)
        val installed7: Boolean =
            AppUtils.isPackageInstalled("me.lyft.android", packageManager)
        val installed8: Boolean =
            AppUtils.isPackageInstalled("com.mapfactor.navigator", packageManager)
        val installed9: Boolean =
            AppUtils.isPackageInstalled("com.tomtom.gplay.navapp", packageManager)
        val installed10: Boolean =
            AppUtils.isPackageInstalled("com.sygic.aura", packageManager)
        val installed11: Boolean =
            AppUtils.isPackageInstalled("com.eztech.gps.maps", packageManager)
        val installed12: Boolean =
            AppUtils.isPackageInstalled("com.coolniks.niksgps", packageManager)

        // The list order is the order of the checks, so the flag for
        // com.google.android.apps.navlite goes to the first entry and the one for
        // com.coolniks.niksgps to the twelfth.
        installedApps.value =
            arrayListOf(
                AppInfo("https://lh3.googleusercontent.com/3PSQmZ0QImgp4yLhpezISlGst1qdiXDHGS9V2w86SDXn_hLIiL5x1cYKTjHBeTtn1Lh6=s360-rw","Navigation for Google Maps Go","com.google.android.apps.navlite", installed1),
                AppInfo("https://lh3.googleusercontent.com/v9HYZJycsal-mKM2U4Q756EE-bh6m0254fLl27bSWrWxolEFUEzyEdkLWL_oB17lHwU=s360-rw","HERE WeGo - City Navigation","com.here.app.maps", installed2),
                AppInfo("https://lh3.googleusercontent.com/DNnc65j7Dy3fZQvQ3Laf-_d6Hldzs8uWj677Q7XoiSfHH-QOKfn4QuWdR8mdscxumA=s360-rw","Better Maps. GPS navigation","maps.navigation.offline", installed3),
                AppInfo("https://lh3.googleusercontent.com/NrK0b-e6cpj4yYkDuNZJHO9KUAl8pSj9TGi4Xw4GbPZ6UVsnAlLBH2AZuEMpb24Xig=s360-rw","GPS, Maps, Voice Navigation and Destinations","com.maps.voice.navigation.traffic.gps.location.route.driving.directions", installed4),
                AppInfo("https://lh3.googleusercontent.com/0uRNRSe4iS6nhvfbBcoScHcBTx1PMmxkCx8rrEsI2UQcQeZ5ByKz8fkhwRqR3vttOg=s360-rw","Google Maps Go: Directions, Traffic, and Public Transport","com.google.android.apps.mapslite", installed5),
                AppInfo("https://lh3.googleusercontent.com/k3_RwjAeyOaDEmC6cg7CX0LDAyP5t5TDKNXNpXWJMIjW1KfNoGJtKjVbtOAvMEtSdUE=s360-rw","Yandex Navigation - Traffic, GPS and Maps","ru.yandex.yandexnavi", installed6),
                AppInfo("https://lh3.googleusercontent.com/ACQqLgO-aRSvB-t4TOPtJBjH-KdUA3BUpcrk1LQv5CPrxtL0JaQKeCL1AhygE4kHqg=s360-rw","Lyft - Rideshare, Bikes, Scooters & Transit","me.lyft.android", installed7),
                AppInfo("https://lh3.googleusercontent.com/Al8iS4JCagjHhqzdDbCWlBLPEzYb5kygxeE0epunRxmOMNeA4WGUrZPwRQ8Ial0Skw=s360-rw","MapFactor Navigator - GPS Navigation Maps","com.mapfactor.navigator", installed8),
                AppInfo("https://lh3.googleusercontent.com/4kua6JYwxJAQk-HgC7wgpjX4zIRsyXbSwILqCNw1vUMtNhp2sMw9xMFCgzaoXUwo8bQ=s360-rw","TomTom GO Mobile - Navigation GPS Traffic","com.tomtom.gplay.navapp", installed9),
                AppInfo("https://lh3.googleusercontent.com/Xtg9KqfAgbIZ9pyKVPgTr2HBpk9xTO4CTcliss-rVb2lq5-iR_adZov8fguToVenJXii=s360-rw","Sygic GPS Navigation & Maps","com.sygic.aura", installed10),
                AppInfo("https://lh3.googleusercontent.com/UuTRrwsTw1w9schDajqCS6XdJrNHe1PUpkEF5h0KW0YMlioslufNuEjJvh7SEuEXow=s360-rw","GPS, Maps, Navigate, Traffic & Area Calculating","com.eztech.gps.maps", installed11),
                AppInfo("https://lh3.googleusercontent.com/Cav1CqyGYhMv6BNLST_uxtpD3gSZ_UQhzXz2HQsOejbgwiCBYT_aiMXip7Le5KT-pGM=s360-rw","GPS Speedometer and Odometer (Mileage Tracker)","com.coolniks.niksgps", installed12)
            )
    }
}
