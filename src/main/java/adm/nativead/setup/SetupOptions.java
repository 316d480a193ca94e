/*
 * Holds the tutorial config for AdmTutorialActivity. Builder writes the title and subtitle
 * resources into a fresh TutorialConfig, and build publishes it as the static tutorialConfig,
 * which stays null until then.
 */
package adm.nativead.setup;

import android.app.Application;

import adm.tutorial.TutorialConfig;

/**
 * Keeps the tutorial's config, built in the Application class.
 */
public class SetupOptions {

    public static TutorialConfig tutorialConfig;

    public static class Builder {
        private final TutorialConfig config = new TutorialConfig();

        public Builder(Application application, int titleResource, int subtitleResource) {
            config.titleResource = titleResource;
            config.subtitleResource = subtitleResource;
        }

        public void build() {
            tutorialConfig = config;
        }
    }
}
