package adm.nativead;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Base for banners: the container, the enabled key and the listener that errors are reported to.
 */
public abstract class AdBase {

    public final Activity activity;
    public final String adName;
    public final LinearLayout container;
    public final String enabledKey;
    public NativeAdLoader.ErrorListener errorListener;

    public AdBase(Activity activity, String adName, LinearLayout container, String enabledKey) {
        this.activity = activity;
        this.adName = adName;
        this.container = container;
        this.enabledKey = enabledKey;
    }
}
