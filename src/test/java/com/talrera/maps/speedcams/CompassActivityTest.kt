/*
 * Robolectric test of the compass screen. It registers a fake rotation-vector sensor before the
 * activity starts and checks that both ad slots are filled. It then sends one rotation reading and
 * checks the degree text and the compass image rotation.
 */
package com.talrera.maps.speedcams

import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.LinearLayout
import com.bridetor.compass.activities.CompassActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class CompassActivityTest {

	@Test
	fun headingTurnsTheCompassAndShowsDegrees() {
		val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
		val sensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
		// Added before setup so the activity finds the sensor when it registers its listener.
		sensors.addSensor(sensor)
		val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
		idle()
		// The native ad view may sit anywhere in the top layout's tree, while the banner must be
		// the bottom layout's first child.
		assertNotNull(findChild(activity.findViewById<LinearLayout>(R.id.top), UnifiedNativeAdView::class.java))
		assertTrue(activity.findViewById<LinearLayout>(R.id.bottom).getChildAt(0) is AdView)

		// A turn of 90 degrees clockwise about the vertical axis: the phone points east.
		val half = Math.toRadians(-90.0) / 2
		// Rotation-vector values are the quaternion x, y, z, w. With half = −π/4 they are (0, 0,
		// −0.7071, 0.7071): a −90° turn about the z axis.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
			.setValues(floatArrayOf(0f, 0f, sin(half).toFloat(), cos(half).toFloat())).build())
		assertEquals("90°", activity.degreesText.text.toString())
		// The image turns opposite to the heading: −90 for a heading of 90, within 0.01.
		assertEquals(-90f, activity.compassImage.rotation, 0.01f)
	}
}
