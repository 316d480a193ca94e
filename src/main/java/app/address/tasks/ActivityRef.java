package app.address.tasks;

import com.bridetor.gpstimeaddresscoord.activities.GPSTimeAddressCoordActivity;

import app.address.common.Callbacks;

/**
 * Holds only the activity passed in and adds no members of its own.
 */
public class ActivityRef implements Callbacks.Callback {
    public final GPSTimeAddressCoordActivity activity;

    public ActivityRef(GPSTimeAddressCoordActivity activity) {
        this.activity = activity;
    }
}
