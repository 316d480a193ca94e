package adm.nativead;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Used when no host was given: the banner containers are hidden.
 */
public class DefaultAdHost implements AdHost {
    @Override
    public void loadThinNativeBanner(Activity act, LinearLayout ll) {
        ll.setVisibility(View.GONE);
    }

    @Override
    public void loadBanner(Activity act, LinearLayout ll) {
        ll.setVisibility(View.GONE);
    }
}
