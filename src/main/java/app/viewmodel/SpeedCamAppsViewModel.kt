/*
 * Publishes a fixed list of nine AppInfo entries through LiveData, each flagged with what
 * AppUtils.isPackageInstalled returns for its package string. The PackageManager is taken from the
 * Application when the ViewModel is built. The nine checks run in the init block, and the finished
 * list is stored once in a private MutableLiveData exposed read-only as apps. The flags are a
 * snapshot taken at construction, and nothing here recomputes them.
 */
package app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.analytics.AppUtils
import app.model.AppInfo

class SpeedCamAppsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Must stay declared above init. Kotlin runs property initializers and init blocks top to
     * bottom, so moving this below init would leave it unset when the checks run, and the compiler
     * rejects that order.
     */
    private val packageManager = application.packageManager

    private val mutableApps = MutableLiveData<ArrayList<AppInfo>>()
    /**
     * The same object as mutableApps, but read-only to callers. In-place edits to the ArrayList do
     * not notify observers; only a new value set on mutableApps does.
     */
    val apps: LiveData<ArrayList<AppInfo>> = mutableApps


    init {
        // Each entry repeats its package string inside its own isPackageInstalled call, so both
        // literals must change together when an entry is edited. The checks run on the thread that
        // constructs the ViewModel, which must be the main thread because value is assigned
        // through setValue. An app installed or removed later keeps its old flag until a new
        // ViewModel is created.
        mutableApps.value = arrayListOf(
                AppInfo(
                        "https://lh3.googleusercontent.com/mlXZABGAXLchIL-H3SLTTe-35uGg6qhDFv7Q1tYaVIiZjwnr60FlRyiKBbz7LDSjO4VP=s360-rw",
                        "Speed Camera Radar",
                        "com.lelic.speedcam",
                        AppUtils.isPackageInstalled("com.lelic.speedcam", packageManager)
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/NxczgmN39cnxzqes_4curRmmNLlvrUBnyuyC75t2VL70vLrjCzIIVQFXrf1-L3xMpDQ=s360-rw",
                        "Radar Beep - Radar Detector",
                        "com.radarbeep",
                        AppUtils.isPackageInstalled("com.radarbeep", packageManager)
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/Y8Q9teTurZLw_dTJUBbbTW7GXNma3ON7IoO2L-_9wGPcrtyF3HpU3AIeqzNUYLw_pwc=s360-rw",
                        "Radarbot Free: Speed Camera Detector",
                        "com.vialsoft.radarbot_free",
                        AppUtils.isPackageInstalled("com.vialsoft.radarbot_free", packageManager)
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/a-6onfjAgY82zTsqTWPJt2w83ow7iOM8vKZYZIWo6uvUmhipV3VmogIiDOyer3UpU74h=s360-rw",
                        "Sygic Speed camera",
                        "com.sygic.speedcamapp",
                        AppUtils.isPackageInstalled("com.sygic.speedcamapp", packageManager)
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/HRGCIWJ8sx59oOMDtebZFky0NtXSe4YDwL4lycYtJEVOEkQkIzDee4mi9ZBnsvJ19A=s360-rw",
                        "MapcamDroid radar detector, Radar detector",
                        "info.mapcam.droid",
                        AppUtils.isPackageInstalled("info.mapcam.droid", packageManager)
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/sE5PZ5zEj4kI8E7zCwTtKWmRVK3ZlB-lTh4RJoEqh1fVtrNfGn9GCjx9776TTNIHK3s=s360-rw",
                        "Glob - Radar, GPS, traffic & Speed Limit",
                        "net.monthorin.rttraffic16",
                        AppUtils.isPackageInstalled("net.monthorin.rttraffic16", packageManager)
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/i12wAW9bCh6gYpNUJS5AuR6DBBDhzcWmRRSXQq_xXmLu3BfLPmLUqXJtGQHa9o86VsU=s360-rw",
                        "Police Detector (speed camera radar)",
                        "tat.example.radardev.seer",
                        AppUtils.isPackageInstalled("tat.example.radardev.seer", packageManager)
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/k5vayUDJE49klmsszBNXKuWAnZP9byNbHiH0djmNoC44K3g4pr989Xu22AjBGzxZqg=s360-rw",
                        "Speed Cameras",
                        "com.bigdream.radar.speedcam",
                        AppUtils.isPackageInstalled("com.bigdream.radar.speedcam", packageManager)
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/3w5AnOglufkRgrnR7S6eMfeeUcL95deLA-fStwmini-4VbcIJLJPWEbZVDZ-SkBoRA=s360-rw",
                        "GPS fix : GPS Test, Compass App & Satellites Radar",
                        "com.gps.status",
                        AppUtils.isPackageInstalled("com.gps.status", packageManager)
                )

        )
    }

}
