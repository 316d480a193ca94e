package f.a.i;

import com.bridetor.popuppromo.PopupPromoFragment;

/**
 * Shows the popup fragment under the tag popup_ad, unless the activity is finishing.
 */
public class ShowPopupRunnable implements Runnable {
    public final PopupRequest request;
    public final PopupPromoFragment fragment;

    public ShowPopupRunnable(PopupRequest request, PopupPromoFragment fragment) {
        this.request = request;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!e.a0.Utils.isFinishing(request.activity)) {
            fragment.show(request.activity.getSupportFragmentManager(), "popup_ad");
        }
    }
}
