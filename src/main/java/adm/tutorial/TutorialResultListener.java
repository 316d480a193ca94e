/*
 * Marks the tutorial activity as having received a result and redraws its current page; the result
 * list itself is ignored.
 */
package adm.tutorial;

import com.bridetor.core.tutorial.AdmTutorialActivity;

import java.util.List;

import adm.sdk.nativead.callback.ResultCallback;

public class TutorialResultListener extends ResultCallback {

    public final AdmTutorialActivity activity;

    public TutorialResultListener(AdmTutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<Boolean> results) {
        // The flag is set before updatePage so the redraw runs with it already set.
        activity.resultReceived = true;
        activity.updatePage(activity.viewPager.getCurrentItem());
    }
}
