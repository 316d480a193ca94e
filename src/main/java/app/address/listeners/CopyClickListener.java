/*
 * Copies a saved address to the clipboard when a row's copy icon is tapped, labelled with its
 * name, then shows a confirmation toast.
 */
package app.address.listeners;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.bridetor.gpstimeaddresscoord.R;

import app.address.model.SavedAddress;

public class CopyClickListener implements View.OnClickListener {
    public final SavedAddress address;
    public final Activity activity;

    public CopyClickListener(AddressAdapter.ViewHolder holder, SavedAddress address, Activity activity) {
        this.address = address;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Name, blank line, then coordinates: "Home", 1.5 and 2.0 give "Home\n\n1.5,2.0". A null
        // name is written as "null".
        String text = address.addressName + "\n\n" + address.latitude + "," + address.longitude;
        CharSequence label = address.addressName;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // If no clipboard service is returned, nothing is copied and no toast appears.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
            Toast.makeText(activity, activity.getResources().getString(R.string.gps_copied), Toast.LENGTH_SHORT).show();
        }
    }
}
