/*
 * Robolectric tests for the saved-places screen and its Room schema check. The first test feeds
 * locations through a shadow LocationManager and a shadow geocoder, saves two places, and drives
 * one row's copy, locate and delete buttons. The second test runs the schema check against the app
 * database and against a table missing a column.
 */
package com.talrera.maps.speedcams

import android.Manifest
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import app.address.database.DatabaseCallback
import app.address.listeners.AddressAdapter
import com.bridetor.gpstimeaddresscoord.activities.GPSTimeAddressCoordActivity
import com.bridetor.gpstimeaddresscoord.database.GpsDatabase
import com.bridetor.gpstimeaddresscoord.database.GpsDatabase_Impl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Locale

/**
 * The tall screen leaves room for both rows to be laid out. findViewHolderForAdapterPosition
 * returns null for a row that is not laid out, and the cast in holder would then throw.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class GpsAddressBookTest {

	/**
	 * Advances the main looper by 100 ms first, so pending adapter updates and layout finish
	 * before the view holder is looked up.
	 */
	private fun holder(activity: GPSTimeAddressCoordActivity, position: Int) =
		activity.also { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.gps_list)
			.findViewHolderForAdapterPosition(position) as AddressAdapter.ViewHolder

	@Test
	fun savesListsCopiesLocatesAndDeletesPlaces() {
		val app = RuntimeEnvironment.getApplication()
		// Granted before the activity starts, so it can read the last known location when it is
		// created.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
		val locations = shadowOf(app.getSystemService(LocationManager::class.java))
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
		locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
			latitude = 40.0
			longitude = 28.0
		})

		val activity = Robolectric.buildActivity(GPSTimeAddressCoordActivity::class.java).setup().get()
		// Kotlin doubles print with ".0", so 40 and 28 show as "40.0,28.0".
		assertEquals("40.0,28.0", activity.coordinatesText.text.toString())
		// The geocoder result is staged before the new location arrives, so the lookup for 41,29
		// returns "Main St 1".
		shadowOf(activity.geocoder).setFromLocation(listOf(Address(Locale.US).apply { setAddressLine(0, "Main St 1") }))
		locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
			latitude = 41.0
			longitude = 29.0
		})
		// The address appears asynchronously, so the test waits for it rather than asserting at
		// once.
		waitFor("the address") { activity.addressText.text.toString() == "Main St 1" }
		assertEquals("41.0,29.0", activity.coordinatesText.text.toString())

		activity.savedAddressInput.setText("Home")
		activity.findViewById<android.view.View>(R.id.gps_add).performClick()
		// Saves finish asynchronously, so each row count is awaited before the next step.
		waitFor("one row") { activity.adapter.itemCount == 1 }
		activity.savedAddressInput.setText("Work")
		activity.findViewById<android.view.View>(R.id.gps_add).performClick()
		waitFor("two rows") { activity.adapter.itemCount == 2 }
		val row = holder(activity, 1)
		// Row 1 is the second save. It keeps the address and coordinates current at save time next
		// to its own name.
		assertEquals(listOf("Main St 1", "Work", "41.0,29.0"), listOf(row.addressNameText, row.savedAddressText, row.coordinatesText).map(TextView::getText).map(CharSequence::toString))

		row.copyButton.performClick()
		// Copied text is the address, a blank line, then the coordinates.
		assertEquals("Main St 1\n\n41.0,29.0", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
		row.locateButton.performClick()
		// Same geo URI form that Utils.openInMaps builds from 41.0 and 29.0.
		assertEquals("geo:41.0,29.0?q=41.0,29.0", shadowOf(activity).nextStartedActivity.dataString)

		row.deleteButton.performClick()
		(ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
		// The negative button keeps both rows. The sleep and idle give any background delete time
		// to land before the count is checked.
		Thread.sleep(100)
		idle()
		assertEquals(2, activity.adapter.itemCount)
		// Row 0 is the first save, "Home", so deleting it leaves only "Work".
		holder(activity, 0).deleteButton.performClick()
		(ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		waitFor("one row left") { activity.adapter.itemCount == 1 }
		assertEquals("Work", activity.adapter.items[0].savedAddress)
	}

	@Test
	fun schemaCheckPassesOnTheCreatedTableAndFailsOnAnother() {
		val app = RuntimeEnvironment.getApplication()
		// getDatabase reuses one instance per application context, so both calls here refer to the
		// same database.
		val created = e.a0.Utils.getDatabase(app).openHelper.writableDatabase
		// The schema check is built for version 1 of the app database.
		val check = DatabaseCallback(e.a0.Utils.getDatabase(app) as GpsDatabase_Impl, 1)
		assertTrue(check.onValidateSchema(created).isValid)

		// A separate in-memory database, so dropping and recreating the table leaves the app's
		// database alone.
		val other = Room.inMemoryDatabaseBuilder(app, GpsDatabase::class.java).build().openHelper.writableDatabase
		other.execSQL("DROP TABLE `GpsTimeAddressCoord`")
		// The same table as created by the app but without the savedAddress column.
		other.execSQL("CREATE TABLE `GpsTimeAddressCoord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `addressName` TEXT)")
		val result = check.onValidateSchema(other)
		assertFalse(result.isValid)
		// The mismatch message names the missing column.
		assertTrue(result.expectedFoundMsg!!.contains("savedAddress"))
	}
}
