package app.address.listeners;

import android.content.DialogInterface;

/**
 * Cancel deleting address from list when user tap cancel in the delete dialog
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {

    /**
     * The holder argument is not stored; cancel only dismisses the dialog.
     */
    public CancelDialogListener(AddressAdapter.ViewHolder holder) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
