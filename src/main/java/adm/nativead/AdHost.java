package adm.nativead;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Loads the app's banners into the containers that a module screen hands over.
 */
public interface AdHost {
    void loadThinNativeBanner(Activity act, LinearLayout ll);

    void loadBanner(Activity act, LinearLayout ll);
}
