/*
 * Shows a compass while the activity is resumed. It listens to the rotation vector sensor, turns
 * the image against the heading and shows the heading in whole degrees. Banners come from
 * ScreensConfig.host when it is set.
 */
package com.bridetor.compass.activities;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bridetor.compass.R;

import adm.nativead.AdHost;
import app.ads.screens.ScreensConfig;

/**
 * A compass: the heading from the rotation vector sensor turns the image and shows in degrees.
 */
public class CompassActivity extends AppCompatActivity implements SensorEventListener {

    public ImageView compassImage;
    public TextView degreesText;
    private SensorManager sensorManager;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CompassActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adm_compass);
        compassImage = findViewById(R.id.compass_image);
        degreesText = findViewById(R.id.compass_degrees);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // With no host set, both banner containers stay as the layout defines them.
        AdHost host = ScreensConfig.host;
        if (host != null) {
            host.loadThinNativeBanner(this, (LinearLayout) findViewById(R.id.top));
            host.loadBanner(this, (LinearLayout) findViewById(R.id.bottom));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so the sensor runs only while the screen
        // is in front.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] rotation = new float[9];
        float[] orientation = new float[3];
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        SensorManager.getOrientation(rotation, orientation);
        // orientation[0] is the azimuth in radians, from -π to π. Adding 360 and taking the
        // remainder maps it to 0–359: -90° gives 270, and 45° stays 45.
        int degrees = ((int) Math.round(Math.toDegrees(orientation[0])) + 360) % 360;
        // Turning by minus the heading counters the device's own turn.
        compassImage.setRotation(-degrees);
        degreesText.setText(degrees + "°");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
