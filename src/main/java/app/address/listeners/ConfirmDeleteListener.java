/*
 * Positive-button handler of the delete dialog. It starts a DeleteTask for the address on a new
 * thread.
 */
package app.address.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import app.address.model.SavedAddress;

/**
 * Confirm dialog listener, to confirm address deletion from list
 */

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final AddressAdapter.ViewHolder holder;
    public final Activity activity;
    public final SavedAddress address;

    public ConfirmDeleteListener(AddressAdapter.ViewHolder holder, Activity activity, SavedAddress address) {
        this.holder = holder;
        this.activity = activity;
        this.address = address;
    }   

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes at once; the deletion finishes later and reports back through
        // DeleteTask's UI-thread callback.
        new Thread(new DeleteTask(holder, activity, address)).start();
        dialog.dismiss();
    }

}
