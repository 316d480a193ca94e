/*
 * Exercises the promo popup on the main screen: a timer loads an interstitial about three seconds
 * in, and the popup fragment tagged "popup_ad" appears a little later with texts from remote
 * config. Time is advanced by stepping the paused main looper, so each delay can be pinned to a
 * narrow window. Ad loads and tracked tokens are read back from the AdRequest and Adjust log tags.
 * The tests cover the yes and no buttons, replacement on a second run, and the cases where no
 * popup shows.
 */
package com.talrera.maps.speedcams

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.promo.PopupPromoTask
import com.bridetor.popuppromo.PopupPromoFragment
import com.talrera.maps.speedcams.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PopupPromoTest {

	/**
	 * Moves the main looper's clock forward by the given amount and runs every task that falls
	 * due, so delayed posts fire in test time.
	 */
	private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

	private fun popup(activity: MainActivity) = activity.supportFragmentManager.findFragmentByTag("popup_ad") as PopupPromoFragment?

	private fun button(fragment: DialogFragment, id: Int) = fragment.requireView().findViewById<Button>(id)

	@Test
	fun threeSecondsAfterTheMainScreenAnInterstitialThenThePopup() {
		val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		// Kept as a lambda so the count can be read again before and after a clock step.
		val loads = { ShadowLog.getLogsForTag("AdRequest").count { it.msg == "load ca-app-pub-0000000000000000/1111111111" } }
		// Stepping 2900 ms and then 200 ms brackets the three-second mark: the load count must
		// rise by exactly one between the two reads.
		idleFor(2900)
		val loadsBefore = loads()
		idleFor(200)
		assertEquals(loadsBefore + 1, loads())
		assertEquals(listOf("ytji9z"), trackedEvents())
		// The popup is not yet shown when the interstitial loads; another 500 ms has to pass.
		assertNull(popup(activity))
		idleFor(500)
		val fragment = popup(activity)!!
		val view = fragment.requireView()
		assertEquals("Do you want to see best app ever?", view.findViewById<TextView>(R.id.popup_title).text)
		assertEquals("You can find whatever you want.", view.findViewById<TextView>(R.id.popup_message).text)
		assertEquals("Not now", button(fragment, R.id.popup_no).text)
		button(fragment, R.id.popup_yes).apply { assertEquals("Great!", text) }.performClick()
		idle()
		// The yes button starts an activity for that address, tracks a second token and dismisses
		// the fragment.
		assertEquals("https://www.google.com", shadowOf(activity).nextStartedActivity.dataString)
		assertEquals(listOf("ytji9z", "e25reh"), trackedEvents())
		assertFalse(fragment.isAdded)
	}

	@Test
	fun noClosesThePopupAndASecondRunReplacesTheFirst() {
		val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		// Running the task directly skips the main screen's timer; each run still needs 500 ms
		// before its popup appears.
		PopupPromoTask(activity).run()
		idleFor(500)
		val first = popup(activity)!!
		PopupPromoTask(activity).run()
		idleFor(500)
		val second = popup(activity)!!
		// Both runs use the same tag, and only the newer fragment is still added.
		assertFalse(first.isAdded)
		assertTrue(second.isAdded)
		button(second, R.id.popup_no).performClick()
		idle()
		assertFalse(second.isAdded)
		// No dismisses the popup without starting any activity, yet one token is still tracked.
		assertNull(shadowOf(activity).nextStartedActivity)
		assertEquals(listOf("e25reh"), trackedEvents())
	}

	@Test
	fun noPopupWithoutATitleOrWhenDisabled() {
		val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		// An empty title and a false enable flag each stop the popup; even when nothing shows, the
		// same token is tracked once per run.
		setRemote("userad_title" to "")
		PopupPromoTask(activity).run()
		setRemote("userad_title" to "Title", "userad_enable" to false)
		PopupPromoTask(activity).run()
		idleFor(1000)
		assertNull(popup(activity))
		assertEquals(listOf("e25reh", "e25reh"), trackedEvents())
	}
}
