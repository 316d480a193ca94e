/*
 * Application subclass that, once per process start, runs the setup below in a fixed order:
 * tutorial options, remote defaults, startup work and the events SDK, then the ad, extra, screen
 * and theme configs, then Flurry, OneSignal and Adjust. It also implements AdHost, and it is
 * passed as listener to the ad, extra and screen configs, which can then call loadBanner and
 * loadThinNativeBanner to fill a container. Adjust learns of each activity resume and pause
 * through LifecycleCallbacks. The OneSignal push token is handed to Adjust last, after both have
 * been initialized.
 */
package com.talrera.maps.speedcams

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.LinearLayout

import androidx.multidex.MultiDexApplication

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.flurry.android.FlurryAgent
import com.onesignal.OSPermissionSubscriptionState
import com.onesignal.OSSubscriptionState
import com.onesignal.OneSignal

import app.ads.admob.AdmobBanner
import app.ads.admob.AdmobNative
import adm.sdk.config.AdConfig
import app.ads.extra.ExtraConfig
import app.ads.remote.defaults.RemoteDefaults
import app.ads.screens.ScreensConfig
import app.ads.startup.StartupHelper
import app.address.AppConfig
import adm.nativead.AdHost
import adm.nativead.setup.SetupOptions
import sdk.events.EventsSdk

import app.analytics.AdjustEvents
import app.analytics.RemoteConfigDefaults

class MainApplication : MultiDexApplication(), AdHost {

	/**
	 * Builds a native ad of size NATIVE_BANNER_XS in the given container and loads it with the key
	 * "thin_native_admob_id"; MainActivity.loadNativeBanner uses the same keys and size but also
	 * attaches a callback.
	 */
	override fun loadThinNativeBanner(act: Activity?, ll: LinearLayout?) {
		val ad = AdmobNative(
			act,
			ll,
			"thin_native_admob_enabled"
		)
		ad.setSize(AdmobNative.Sizes.NATIVE_BANNER_XS)
		ad.loadNative("thin_native_admob_id")
	}


	/**
	 * Uses the same two keys as MainActivity.loadAdmobBanner, but sets no error listener.
	 */
	override fun loadBanner(act: Activity?, ll: LinearLayout?) {
		//Admob banner for mobile
		AdmobBanner(
			act,
			ll,
			"admob_banner_enabled"
		).loadBanner("admob_banner_id")
	}


	override fun onCreate() {
		super.onCreate()

		// The object returned by build() is not kept.
		SetupOptions.Builder(this, R.string.tutorial_title, R.string.tutorial_subtitle).build()

		// Remote defaults are loaded before StartupHelper runs and before any of the configs below
		// are built.
		val defaults = RemoteConfigDefaults.getDefaults()
		RemoteDefaults(defaults).load()

		StartupHelper(this).run()

		EventsSdk.initialize(this)

		// Each of the four configs below gets this application as listener before its build() is
		// called.
		val adConfig = AdConfig(this)
		adConfig.setListener(this)  // as @AdHost object
		adConfig.build()

		val extraConfig = ExtraConfig(this)
		extraConfig.setListener(this)
		extraConfig.build()

		val screensConfig = ScreensConfig(this)
		screensConfig.setListener(this)
		screensConfig.build()

		val themedConfig = AppConfig.Builder(this)
		themedConfig.setListener(this)
		themedConfig.setColor(R.color.gps_card_background)
		themedConfig.build()

		//================== FLURRY ANALYTICS =====================
		val builder: FlurryAgent.Builder =
			FlurryAgent.Builder()
				.withLogEnabled(true)
				.withCaptureUncaughtExceptions(true)

		// Logging and uncaught-exception capture are switched on before build, and the API key is
		// read from a string resource.
		builder.build(this, resources.getString(R.string.flurry_api_key))

		//==================ONE SIGNAL NOTIFICATIONS =====================

		val builder1 = OneSignal.startInit(this)
		// In-focus notifications are shown as system notifications, and the device is unsubscribed
		// when notifications are disabled; init() is called only after both options are set.
		builder1.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
		builder1.unsubscribeWhenNotificationsAreDisabled(true)
		builder1.init()


		// Adjust and AnalyticsEvents
		// the values read here are not used further
		AdjustEvents.getTokenOne()
		val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production")
		AdjustEvents.getTokenTwo()
		AdjustEvents.getTokenFour()
		AdjustEvents.getTimeoutOne()
		AdjustEvents.getTimeoutTwo()
		AdjustEvents.getTimeoutThree()
		config.setAppSecret(
			0L,
			0L,
			0L,
			0L,
			0L
		)
		// Verbose logging is set before Adjust.onCreate receives the finished config.
		config.setLogLevel(LogLevel.VERBOSE)
		Adjust.onCreate(config)
		// Registered after Adjust.onCreate, so every onResume and onPause forwarded by these
		// callbacks reaches an Adjust instance that already has its config.
		registerActivityLifecycleCallbacks(LifecycleCallbacks())
		// Reads the OneSignal subscription state right after init; only the token available at
		// this point in onCreate is passed to Adjust, and nothing in this method updates Adjust
		// again if the token changes.
		val status: OSPermissionSubscriptionState = OneSignal.getPermissionSubscriptionState()
		val subscriptionState: OSSubscriptionState = status.subscriptionStatus
		Adjust.setPushToken(subscriptionState.pushToken, this)

	}

	/**
	 * Of all the callbacks, only resume and pause do any work: they forward to Adjust, so it can
	 * track when an activity is in the foreground.
	 */
	inner class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
		override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {}
		override fun onActivityStarted(activity: Activity?) {}
		override fun onActivityStopped(activity: Activity?) {}
		override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}
		override fun onActivityDestroyed(activity: Activity?) {}

		override fun onActivityResumed(activity: Activity?) {
			Adjust.onResume()
		}

		override fun onActivityPaused(activity: Activity?) {
			Adjust.onPause()
		}
	}

}
