/*
 * The start loop builds each activity with the intent that started it, then takes the next intent
 * from Robolectric's queue of started activities. The loop stops when an activity starts nothing
 * further. printTexts then walks the last window's view tree depth first.
 */
package com.talrera.maps.speedcams

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command (see README): launches the launcher activity as Android would, lets the main
 * looper run, follows the activities the app starts and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

	@Test
	fun start() {
		val context = RuntimeEnvironment.getApplication()
		var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
		var activity: Activity? = null
		while (intent != null) {
			// An implicit intent has no component, so the package manager resolves it to the
			// registered activity; the !! ends the run if nothing matches.
			val component = intent.component ?: context.packageManager.resolveActivity(intent, 0)!!.activityInfo
				.let { android.content.ComponentName(it.packageName, it.name) }
			@Suppress("UNCHECKED_CAST")
			val type = Class.forName(component.className) as Class<Activity>
			println("started: ${type.name}")
			activity = Robolectric.buildActivity(type, intent).setup().get()
			// Idling runs every task already due, such as posted ad answers. The clock does not
			// move, so later delayed tasks stay queued.
			shadowOf(Looper.getMainLooper()).idle()
			// A null intent here ends the loop, leaving activity as the screen that was reached.
			intent = shadowOf(activity).nextStartedActivity
		}
		println("screen: ${activity!!.javaClass.name}")
		printTexts(activity.window.decorView)
	}

	private fun printTexts(view: View) {
		// Hidden views and their whole subtrees are skipped, so only shown text is printed.
		if (!view.isShown) return
		if (view is TextView && view.text.isNotEmpty()) println("  ${view.text}")
		if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
	}
}
