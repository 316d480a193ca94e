/*
 * Opens the stored latitude and longitude in a map through Utils.openInMaps when a row's locate
 * icon is tapped.
 */
package app.address.listeners;

import android.app.Activity;
import android.view.View;

import app.address.model.SavedAddress;

public class LocateClickListener implements View.OnClickListener {
    public final Activity activity;
    public final SavedAddress address;

    public LocateClickListener(AddressAdapter.ViewHolder holder, Activity activity, SavedAddress address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onClick(View view) {
        e.a0.Utils.openInMaps(activity, address.latitude, address.longitude);
    }
}
