/*
 * Mutable settings for the tutorial screen; the defaults show the skip button, place content at
 * BOTTOM, and point at the library's tutorial layouts and button strings.
 */
package adm.tutorial;

import com.bridetor.core.R;

public class TutorialConfig {
	public boolean showIndicator;
	public boolean showSkipButton = true;
	public boolean autoStart;

	public int titleResource;
	public int subtitleResource;

	public int[] imageResources;

	public TutorialPosition[] positions = {TutorialPosition.BOTTOM};

	public int activityLayout = R.layout.adm_activity_tutorial;

	public int pageLayout = R.layout.adm_tutorial_page;

	public int nextButtonText = R.string.adm_tutorial_next;

	public int gotoAppButtonText = R.string.adm_tutorial_goto_app;
}
