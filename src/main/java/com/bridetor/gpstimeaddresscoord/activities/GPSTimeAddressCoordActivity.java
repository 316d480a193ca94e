/*
 * Tracks the GPS position and shows it as coordinates and as an address line from the Geocoder,
 * next to the saved places from the GpsTimeAddressCoord table. Location starts once fine location
 * is granted. Each fix is geocoded on a worker thread, and the address comes back on the UI thread
 * into addressName, which the add button hands to AddAddressTask. Database reads and geocoding
 * stay off the UI thread, and views are touched only through runOnUiThread.
 */
package com.bridetor.gpstimeaddresscoord.activities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridetor.gpstimeaddresscoord.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.address.AppConfig;
import app.address.listeners.AddressAdapter;
import app.address.model.SavedAddress;
import app.address.permission.PermissionHelper;
import app.address.tasks.ActivityRef;
import app.address.tasks.AddAddressTask;

/**
 * The GPS address book: the current coordinates and address, a note to save with them, and the
 * saved places.
 */
public class GPSTimeAddressCoordActivity extends AppCompatActivity implements LocationListener {

    public EditText savedAddressInput;
    public double latitude;
    public double longitude;
    /**
     * Null until the first address lookup finishes. After that it holds the latest address line,
     * which is empty when none was found.
     */
    public String addressName;
    public TextView coordinatesText;
    public TextView addressText;
    public AddressAdapter adapter;
    public Geocoder geocoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adm_gps_coord);
        geocoder = new Geocoder(this);
        savedAddressInput = findViewById(R.id.gps_note_input);
        coordinatesText = findViewById(R.id.gps_current_coordinates);
        addressText = findViewById(R.id.gps_current_address);
        RecyclerView list = findViewById(R.id.gps_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter(this, new ActivityRef(this));
        list.setAdapter(adapter);
        findViewById(R.id.gps_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs off the UI thread with the address as it stands at the click.
                new Thread(new AddAddressTask(GPSTimeAddressCoordActivity.this, addressName)).start();
            }
        });
        // Banners load only when the module's AppConfig instance exists.
        if (AppConfig.instance != null) {
            AppConfig.instance.adHost.loadThinNativeBanner(this, (LinearLayout) findViewById(R.id.top));
            AppConfig.instance.adHost.loadBanner(this, (LinearLayout) findViewById(R.id.bottom));
        }
        // If the permission is already granted, location starts at once. Otherwise it starts in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            ActivityCompat.requestPermissions(this, PermissionHelper.LOCATION_PERMISSIONS, 1);
        }
        // The saved list loads whether or not location is allowed.
        refreshList(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. An empty array, as from an interrupted request, starts
        // nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    private void startLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // The last fix, if there is one, fills the screen before the first update arrives.
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                onLocationChanged(last);
            }
            // Updates come at most every 5000 ms with no minimum distance. They stop in onDestroy.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 0, this);
        } catch (SecurityException | IllegalArgumentException e) {
            Log.e("GPSTimeAddressCoord", "no location", e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // Example: 48.85 and 2.35 show as "48.85,2.35".
        coordinatesText.setText(latitude + "," + longitude);
        // These copies keep this fix for the lookup even if a newer fix changes the fields in the
        // meantime.
        final double lat = latitude;
        final double lng = longitude;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String line = "";
                try {
                    // The Geocoder call blocks on I/O, hence the worker thread. Only the first
                    // line of the first match is kept.
                    List<Address> found = geocoder.getFromLocation(lat, lng, 1);
                    if (found != null && !found.isEmpty()) line = found.get(0).getAddressLine(0);
                } catch (IOException e) {
                    Log.e("GPSTimeAddressCoord", "no address", e);
                }
                final String address = line;
                // The view and addressName are set on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addressName = address;
                        addressText.setText(address);
                    }
                });
            }
        }).start();
    }

    /**
     * Reads the saved rows off the UI thread, then shows them.
     */
    public static void refreshList(final GPSTimeAddressCoordActivity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<SavedAddress> rows = new ArrayList<>();
                // Rows come back in id order.
                Cursor cursor = e.a0.Utils.getDatabase(activity).query("SELECT * FROM GpsTimeAddressCoord ORDER BY id", null);
                try {
                    while (cursor.moveToNext()) {
                        SavedAddress row = new SavedAddress();
                        // Columns are looked up by name, and a missing one throws.
                        row.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        row.latitude = cursor.getDouble(cursor.getColumnIndexOrThrow("lat"));
                        row.longitude = cursor.getDouble(cursor.getColumnIndexOrThrow("lng"));
                        row.addressName = cursor.getString(cursor.getColumnIndexOrThrow("addressName"));
                        row.savedAddress = cursor.getString(cursor.getColumnIndexOrThrow("savedAddress"));
                        rows.add(row);
                    }
                } finally {
                    // The cursor closes even when reading throws.
                    cursor.close();
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is swapped and fully rebound on the UI thread only.
                        activity.adapter.items = rows;
                        activity.adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }
}
