package app.address.tasks;

import android.app.Activity;
import android.widget.Toast;

import com.bridetor.gpstimeaddresscoord.R;
import com.bridetor.gpstimeaddresscoord.activities.GPSTimeAddressCoordActivity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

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
        SavedAddress[] items = new SavedAddress[1];
        int i = 0;
        items[0] = item;
        AddressDao_Impl daoImpl = (AddressDao_Impl) dao;
        daoImpl.database.assertNotSuspendingTransaction();
        RoomDatabase database = daoImpl.database;
        database.beginTransaction();
        try {
            EntityInsertionAdapter<SavedAddress> insertAdapter = daoImpl.insertAdapter;
            // The loop covers the one-item array; insert acquires the shared statement, binds the
            // item and releases the statement again, also when the insert fails.
            while (i < 1) {
                insertAdapter.insert(items[i]);
                i++;
            }
            // Success is marked only after every insert has run. An exception skips the mark, so
            // the transaction is not committed.
            daoImpl.database.setTransactionSuccessful();
        } finally {
            daoImpl.database.endTransaction();
        }
        // The toast and list refresh touch views, so they are posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity context = activity;
                Toast.makeText(context, context.getString(R.string.gps_added_to_list), Toast.LENGTH_SHORT).show();
                GPSTimeAddressCoordActivity.refreshList(activity);
            }
        });
    }
}
