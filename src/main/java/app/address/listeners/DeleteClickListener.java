/*
 * Shows a confirmation dialog when a row's delete icon is tapped. The positive button passes the
 * holder, activity and address to ConfirmDeleteListener, and the negative button just closes the
 * dialog, so nothing is removed until the user confirms.
 */
package app.address.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.bridetor.gpstimeaddresscoord.R;

import app.address.model.SavedAddress;

public class DeleteClickListener implements View.OnClickListener {
   public final AddressAdapter.ViewHolder holder;
   public final Activity activity;
   public final SavedAddress address;

   public DeleteClickListener(AddressAdapter.ViewHolder holder, Activity activity, SavedAddress address) {
      this.holder = holder;
      this.activity = activity;
      this.address = address;
   }

   @Override
   public void onClick(View view) {
      new AlertDialog.Builder(this.activity).setTitle(R.string.gps_delete_title).setMessage(R.string.gps_delete_message).setPositiveButton(R.string.gps_delete, new ConfirmDeleteListener(this.holder, this.activity, this.address)).setNegativeButton(R.string.gps_cancel, new CancelDialogListener(this.holder)).create().show();
   }
}
