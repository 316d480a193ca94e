package f.a.i;

import com.bridetor.popuppromo.PopupPromoFragment;

/**
 * Shows the popup fragment under the tag popup_ad, unless the activity is finishing.
 */
public class a implements Runnable {
    public final b checker;
    public final PopupPromoFragment fragment;

    public a(b checker, PopupPromoFragment fragment) {
        this.checker = checker;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!e.a0.Utils.isFinishing(checker.b)) {
            fragment.show(checker.b.getSupportFragmentManager(), "popup_ad");
        }
    }
}
