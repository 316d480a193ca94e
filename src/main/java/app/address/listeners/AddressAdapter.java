/*
 * List adapter that shows saved addresses in the item layout. Each ViewHolder fills in the name,
 * the saved address and a "lat,lng" string, applies colors from AppConfig.instance, and attaches
 * delete, copy and locate listeners for its own item. The delete flow later reaches back through
 * getAdapter() to the Callback, which refreshes the list once a row is removed.
 */
package app.address.listeners;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bridetor.gpstimeaddresscoord.R;

import app.address.AppConfig;
import app.address.model.SavedAddress;
import app.list.BaseListAdapter;
import app.list.BaseViewHolder;

public class AddressAdapter extends BaseListAdapter<SavedAddress, AddressAdapter.ViewHolder>{
    /**
     * DeleteTask calls this on the UI thread after a row is deleted.
     */
    public Callback listener;
    public AddressAdapter(Activity activity, Callback listener) {
        super(activity, R.layout.adm_gps_coord_item);
        this.listener = listener;
    }

    public interface Callback {
        void onSelected();
    }

    @Override
    public BaseViewHolder<SavedAddress> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder<SavedAddress> {

        public final CardView cardView;
        public TextView coordinatesText;
        public TextView addressNameText;
        public ImageView deleteButton;
        public ImageView copyButton;
        public ImageView locateButton;
        public TextView savedAddressText;

        public ViewHolder(View view) {
            super(view);
            coordinatesText = (TextView) view.findViewById(R.id.gps_coordinates);
            addressNameText = (TextView) view.findViewById(R.id.gps_addressName);
            copyButton = (ImageView) view.findViewById(R.id.gps_copy);
            locateButton = (ImageView) view.findViewById(R.id.gps_locate);
            cardView = (CardView) view.findViewById(R.id.cardSaved);
            deleteButton = (ImageView) view.findViewById(R.id.gps_delete);
            savedAddressText = (TextView) view.findViewById(R.id.gps_savedAddress);
        }

        /**
         * Gives listeners built with this holder a way to reach the enclosing adapter, and through
         * it the callback.
         */
        AddressAdapter getAdapter() {
            return AddressAdapter.this;
        }

        @Override
        public void bind(Activity activity, SavedAddress item, int position) {
            addressNameText.setText(item.addressName);
            savedAddressText.setText(item.savedAddress);
            // Doubles are joined with Java's default formatting, so 48.5 and 2.25 give
            // "48.5,2.25".
            String coordinates = (item.latitude + "," + item.longitude);
            coordinatesText.setText(coordinates);

            AppConfig config = AppConfig.instance;
            // With no config the texts are still shown; only the colors are skipped.
            if (config == null) {
                Log.e("ADM", "init GPS-Address-Coord module in Application class");
            } else {
                // 0 means unset. The values are color resource ids resolved through
                // ContextCompat.getColor. Builder.build() always stores textColor 0, so the text
                // branch runs only if textColor is set elsewhere.
                if (config.cardColor != 0) {
                    cardView.setBackgroundColor(ContextCompat.getColor(activity, config.cardColor));
                }
                if (config.textColor != 0) {
                    addressNameText.setTextColor(ContextCompat.getColor(activity, config.textColor));
                    savedAddressText.setTextColor(ContextCompat.getColor(activity, config.textColor));
                    coordinatesText.setTextColor(ContextCompat.getColor(activity, config.textColor));
                }
            }

            // Listeners are replaced on every bind, so a recycled row acts on the item it
            // currently shows.
            deleteButton.setOnClickListener(new DeleteClickListener(this, activity, item));

            copyButton.setOnClickListener(new CopyClickListener(this, item, activity));

            locateButton.setOnClickListener(new LocateClickListener(this, activity, item));
        }

    }
}
