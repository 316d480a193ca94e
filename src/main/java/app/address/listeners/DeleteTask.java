/*
 * Deletes one saved address off the UI thread, using the DAO's shared delete statement inside a
 * transaction. It then asks the adapter's callback to refresh the list and shows a toast on the UI
 * thread.
 */
package app.address.listeners;

import android.app.Activity;
import android.widget.Toast;

import com.bridetor.gpstimeaddresscoord.R;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.address.database.AddressDao;
import app.address.database.AddressDao_Impl;
import app.address.model.SavedAddress;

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
    AddressDao dao = e.a0.Utils.getDatabase(activity).getGpsDao();
    int id = address.id;
    String addressName = address.addressName;
    // AddressDao declares no methods, so the statements are reached through this cast; any other
    // implementation throws ClassCastException.
    AddressDao_Impl daoImpl = (AddressDao_Impl) dao;
    daoImpl.database.assertNotSuspendingTransaction();
    // The statement is shared; it is released in finally so that later deletes can acquire it
    // again.
    SupportSQLiteStatement stmt = daoImpl.deleteAdapter.acquire();
    stmt.bindLong(1, id);
    if (addressName == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, addressName);
    }
    daoImpl.database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      // Success is marked only after the delete has run; an exception leaves the transaction
      // uncommitted and skips the UI update.
      daoImpl.database.setTransactionSuccessful();
    } finally {
      daoImpl.database.endTransaction();
      // release the shared statement so it can be reused
      daoImpl.deleteAdapter.release(stmt);
    }
    // The list refresh and the toast touch views, so they are posted to the UI thread.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
          holder.getAdapter().listener.onSelected();
        Toast.makeText(activity, activity.getResources().getString(R.string.gps_deleted), Toast.LENGTH_SHORT).show();
      }
    });
  }
}
