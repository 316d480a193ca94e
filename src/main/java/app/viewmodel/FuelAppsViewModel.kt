/*
 * Builds a fixed catalogue of twelve fuel-related apps, each tagged with whether its package is
 * installed on the device, and publishes it as LiveData for a screen to observe. All work happens
 * once in the init block. Each package name is checked through AppUtils.isPackageInstalled with
 * the application's PackageManager. Each resulting flag is paired with an icon URL, a title and
 * the same package name in an AppInfo. The list is set with a synchronous value assignment, which
 * LiveData only accepts on the main thread. Nothing in this class re-checks the flags, so an
 * install or removal after construction is not reflected by the class itself.
 */
package app.viewmodel

import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AppUtils
import app.model.AppInfo

class FuelAppsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Must stay above the init block, because Kotlin runs property initializers and init blocks in
     * declaration order and every check below reads this value.
     */
    val packageManager: PackageManager = application.packageManager

    /**
     * Public mutable holder, set once here; other classes can still write to it, and apps exposes
     * the same object read-only.
     */
    val installedApps = MutableLiveData<ArrayList<AppInfo>>()
    /**
     * Same instance as installedApps, only typed as LiveData, so observers of apps receive every
     * value assigned to installedApps.
     */
    val apps: LiveData<ArrayList<AppInfo>> = installedApps

    init {

        // Each flag's package name must match the package passed to the AppInfo at the same
        // position below, or an entry shows another app's install state; installed1 checks
        // gbis.gbandroid and feeds the GasBuddy entry.
        val installed1: Boolean =
                AppUtils.isPackageInstalled("gbis.gbandroid", packageManager)
        val installed2: Boolean =
                AppUtils.isPackageInstalled("br.com.ctncardoso.ctncar", packageManager)
        val installed3: Boolean =
                AppUtils.isPackageInstalled("de.mobilesoftwareag.clevertanken", packageManager)
        val installed4: Boolean = AppUtils.isPackageInstalled("com.kajda.fuelio", packageManager)
        val installed5: Boolean =
                AppUtils.isPackageInstalled("com.insadco.billigtankenlite", packageManager)
        val installed6: Boolean =
                AppUtils.isPackageInstalled("com.limitedigital.tanquelleno", packageManager)
        val installed7: Boolean = AppUtils.isPackageInstalled("nz.hwem.gaspy", packageManager)
        val installed8: Boolean = AppUtils.isPackageInstalled("com.jimdem.fuelgr", packageManager)
        val installed9: Boolean = AppUtils.isPackageInstalled("au.com.fuelmap", packageManager)
        val installed10: Boolean = AppUtils.isPackageInstalled("sprit.preis", packageManager)
        val installed11: Boolean = AppUtils.isPackageInstalled("com.sic.android.uta", packageManager)
        val installed12: Boolean = AppUtils.isPackageInstalled("de.bottledsoftware.tanken", packageManager)

        // Entries stay in declaration order, which is the order observers receive; nothing here
        // sorts installed apps first, so that ordering is left to a comparator such as
        // InstalledFirstComparator applied by the consumer.
        installedApps.value =
                arrayListOf(
                        // GasBuddy
                        AppInfo("https://lh3.googleusercontent.com/yoNIDaLS3VkS_ts--9haAbhUype88WXWiES5FNmPte1oGzwYon6iPRnIVmsaZWuwHA=s360-rw","GasBuddy: Find Cheap Gas Prices & Fuel Savings","gbis.gbandroid", installed1),
                        // Drivvo - Vehicle Management
                        AppInfo("https://lh3.googleusercontent.com/9O9gsdx0c2SSDhF4Xa5vtwBl_Np86-z8j2VEVD2i6l-sAwE4NAvQBYoROKjYbvnkW6g=s360-rw","Drivvo - Vehicle Management","br.com.ctncardoso.ctncar", installed2),
                        // clever-tanken.de
                        AppInfo("https://lh3.googleusercontent.com/llziwAUsUw7tk9wiP2piUsaIJAtsCfkIN-EwPeLA83NXAubX3xBQ9XrOHX2QUB6vg4I=s360-rw","clever-tanken.de","de.mobilesoftwareag.clevertanken", installed3),
                        // Fuelio
                        AppInfo("https://lh3.googleusercontent.com/j2kCJdaYztc9wXMy0PvDwBBINAZIAPxhnaHeQ_HqbCK0D8kUHVQS7ZHPMR8TaWUKUEo=s360-rw","Fuelio: Fuel and Fees","com.kajda.fuelio", installed4),
                        // Cheap fuel
                        AppInfo("https://lh3.googleusercontent.com/UCZlibKuN6wCaOD9vsPeTXoguz9jq-VV5e0gKwIp0Fy540PtsmHs7XFRu3IZK4obhlFh=s360-rw","Cheap Fuel","com.insadco.billigtankenlite", installed5),
                        // Tanque Lleno
                        AppInfo("https://lh3.googleusercontent.com/DYKPuH1mRFB0unBp0ZQvZdk1vMG3HpZ9a31tPMuDtIcfybiisKSj1zbOHCDghlaVFBNY=s360-rw","Tanque Lleno - Gasolina México","com.limitedigital.tanquelleno", installed6),
                        // Gaspy - NZ & Australia Fuel Prices
                        AppInfo("https://lh3.googleusercontent.com/Rk4x0DDomcX5Xs0HluvJfdrGazHv-pyVlcSuxfNdWY8deDaFFu-Rn7d6aCuWgbRv36Y=s360-rw","Gaspy - NZ & Australia Fuel Prices","nz.hwem.gaspy", installed7),
                        // fuelgr: fuel prices for Greece
                        AppInfo("https://lh3.googleusercontent.com/_X9KiooyNXpz1k2C8rpE5inTkC-4NMG5J9Uvkh5eeXBBPlDiBsC32Qqo7puM9YqEEw=s360-rw","fuelGR: fuel prices for Greece","com.jimdem.fuelgr", installed8),
                        // Fuel Map Australia
                        AppInfo("https://lh3.googleusercontent.com/eEm8uYqFqEVcavL4H7B6nxhs8gbqSQ6BAosrI1qhrPC04JA7GekxbSeP3opOx_IUsZTA=s360-rw","Fuel Map Australia","au.com.fuelmap", installed9),
                        // Spritpreis
                        AppInfo("https://lh3.googleusercontent.com/lYXdFTtmRm0DcrcYUAzNGbHHK69VBLX0beuuVLhLI3J707gvfKcwrWrMDQALhh9MH50=s360-rw","Spritpreis Österreich & Deutschland","sprit.preis", installed10),
                        // UTA Stationsfinder
                        AppInfo("https://lh3.googleusercontent.com/ndMqNhBDdDv77iBF3_Sp5xRKGCYdi0L4OhlPBTRXJrN0ySRHQQAihnB-7Y3B0e6ZOoA=s360-rw","UTA Stationsfinder","com.sic.android.uta", installed11),
                        // 1-2-3 Tanken
                        AppInfo("https://lh3.googleusercontent.com/RYrsjQQZ62RtxHHJ5WEFp64VdElhsnF7F6SDmONy6l12AJFRsD5yv6qHMBaJ-cCk_LU=s360-rw","1-2-3 Tanken: Benzinpreise clever vergleichen","de.bottledsoftware.tanken", installed12)
                )
    }
}
