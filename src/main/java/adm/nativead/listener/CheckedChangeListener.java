/*
 * Checked-change listener whose callback body is empty, so changes are ignored.
 */
package adm.nativead.listener;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
