package app.address.tasks;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.bridetor.gpstimeaddresscoord.R;
import com.bridetor.gpstimeaddresscoord.activities.GPSTimeAddressCoordActivity;

import e.w.g_2;
import e.y.a.f.f_2;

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
        AddressDao dao = e.a0.b.a((Context) activity).getGpsDao();
        SavedAddress item = new SavedAddress();
        item.savedAddress = activity.savedAddressInput.getText().toString();
        item.addressName = address;
        item.latitude = activity.latitude;
        item.longitude = activity.longitude;
        SavedAddress[] items = new SavedAddress[1];
        int i = 0;
        items[0] = item;
        AddressDao_Impl daoImpl = (AddressDao_Impl) dao;
        daoImpl.database.b();
        g_2 database = daoImpl.database;
        database.a();
        e.y.a.b sqliteDb = database.c.a();
        database.d.b(sqliteDb);
        ((e.y.a.f.a) sqliteDb).a.beginTransaction();
        try {
            e.w.b<SavedAddress> insertAdapter = daoImpl.insertAdapter;
            f_2 stmt = insertAdapter.a();
            // The loop covers the one-item array. A failing insert gets the same statement call as
            // the success path before the error is rethrown.
            while (i < 1) {
                try {
                    insertAdapter.a(stmt, items[i]);
                    stmt.b.executeInsert();
                    i++;
                } catch (Throwable t) {
                    insertAdapter.a(stmt);
                    throw t;
                }
            }
            // Success is marked only after every insert has run. An exception skips the mark, so
            // the transaction is not committed.
            insertAdapter.a(stmt);
            ((e.y.a.f.a) daoImpl.database.c.a()).a.setTransactionSuccessful();
        } finally {
            daoImpl.database.c();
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
