/*
 * Snapshots six PopupConfig fields into final fields, so later writes to the config leave a built
 * PopupSettings unchanged. The config's image, video and logo URLs are not copied.
 */
package f.a.i;

/**
 * The settings the popup shows, copied from a config.
 */
public class PopupSettings {
    public final boolean enabled;
    public final String title;
    public final String message;
    public final String yesText;
    public final String noText;
    public final String url;

    public PopupSettings(PopupConfig config) {
        enabled = config.enabled;
        title = config.title;
        message = config.message;
        yesText = config.yesText;
        noText = config.noText;
        url = config.url;
    }
}
