package app.address.listeners;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.bridetor.gpstimeaddresscoord.R;

import e.w.g_2;
import e.w.k_2;
import e.y.a.f.f_2;

import app.address.database.AddressDao;
import app.address.database.AddressDao_Impl;
import app.address.model.SavedAddress;

/**
 * Deletes the row matching both id and addressName, then calls the adapter's listener and shows a
 * toast on the UI thread.
 */
public class DeleteTask implements Runnable{

    public final AddressAdapter.ViewHolder holder;
    public final Activity activity;
    public final SavedAddress address;

  public DeleteTask(AddressAdapter.ViewHolder holder, Activity activity, SavedAddress address) {
    this.holder = holder;
    this.activity = activity;
    this.address = address;
  }

  @Override
  public void run() {
    AddressDao dao = e.a0.b.a((Context) activity).getGpsDao();
    int id = address.id;
    String addressName = address.addressName;
    AddressDao_Impl daoImpl = (AddressDao_Impl) dao;
    daoImpl.database.b();
    // Parameters are bound before the transaction opens. Index 1 is the id and index 2 the name; a
    // null name is bound as SQL NULL.
    f_2 stmt = daoImpl.deleteAdapter.a();
    stmt.a.bindLong(1, id);
    if (addressName == null) {
      stmt.a.bindNull(2);
    } else {
      stmt.a.bindString(2, addressName);
    }
    g_2 database = daoImpl.database;
    database.a();
    e.y.a.b sqliteDb = database.c.a();
    database.d.b(sqliteDb);
    ((e.y.a.f.a) sqliteDb).a.beginTransaction();
    // Success is marked only if the delete statement ran without throwing.
    try {
      stmt.b.executeUpdateDelete();
      ((e.y.a.f.a) daoImpl.database.c.a()).a.setTransactionSuccessful();
    } finally {
      daoImpl.database.c();
      k_2 deleteAdapter = daoImpl.deleteAdapter;
      // release the shared statement so it can be reused
      if (stmt == deleteAdapter.c) {
        deleteAdapter.a.set(false);
      }
    }
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
          holder.getAdapter().listener.onSelected();
        Toast.makeText(activity, activity.getResources().getString(R.string.gps_deleted), Toast.LENGTH_SHORT).show();
      }
    });
  }
}
