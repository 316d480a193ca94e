/*
 * Adapter callback that refreshes the given activity's address list through
 * GPSTimeAddressCoordActivity.refreshList each time the adapter reports a change, such as a
 * delete.
 */
package app.address.tasks;

import com.bridetor.gpstimeaddresscoord.activities.GPSTimeAddressCoordActivity;

import app.address.listeners.AddressAdapter;

public class ActivityRef implements AddressAdapter.Callback {
    public final GPSTimeAddressCoordActivity activity;

    public ActivityRef(GPSTimeAddressCoordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected() {
        GPSTimeAddressCoordActivity.refreshList(activity);
    }
}
