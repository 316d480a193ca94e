package app.address.tasks;

import android.widget.Toast;

import com.bridetor.gpstimeaddresscoord.R;
import com.bridetor.gpstimeaddresscoord.activities.GPSTimeAddressCoordActivity;

import app.address.database.AddressDao;
import app.address.database.AddressDao_Impl;
import app.address.model.SavedAddress;

/**
 * Saves the typed text, the given address and the activity's current coordinates as one row, then
 * confirms on the UI thread.
 */
public class AddAddressTask implements Runnable {
    public final GPSTimeAddressCoordActivity activity;
    public final String address;

    public AddAddressTask(GPSTimeAddressCoordActivity activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void run() {
        AddressDao dao = e.a0.Utils.getDatabase(activity).getGpsDao();
        SavedAddress item = new SavedAddress();
        item.savedAddress = activity.savedAddressInput.getText().toString();
        item.addressName = address;
        item.latitude = activity.latitude;
        item.longitude = activity.longitude;
        AddressDao_Impl daoImpl = (AddressDao_Impl) dao;
        daoImpl.database.assertNotSuspendingTransaction();
        daoImpl.database.beginTransaction();
        try {
            // insert acquires the shared statement, binds the item and releases the statement
            // again, also when the insert fails.
            daoImpl.insertAdapter.insert(item);
            // Success is marked only after the insert has run. An exception skips the mark, so
            // the transaction is not committed.
            daoImpl.database.setTransactionSuccessful();
        } finally {
            daoImpl.database.endTransaction();
        }
        // The toast and list refresh touch views, so they are posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, activity.getString(R.string.gps_added_to_list), Toast.LENGTH_SHORT).show();
                GPSTimeAddressCoordActivity.refreshList(activity);
            }
        });
    }
}
