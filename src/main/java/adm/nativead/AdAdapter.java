package adm.nativead;

/**
 * One ad network's slot in an AdManager. Loading and showing report back through the notify
 * methods.
 */
public abstract class AdAdapter {

    public int position;
    public AdManager manager;
    public final String entry;
    public final String enabledKey;

    public AdAdapter(String name, String enabledKey) {
        this.entry = name;
        this.enabledKey = enabledKey;
    }

    public abstract void loadAd();

    public abstract void showAd();

    public void notifyLoaded() {
        manager.onLoaded(position);
    }

    public void notifyFailed() {
        manager.onFailed(position);
    }

    public void notifyClosed() {
        manager.onClosed(position);
    }
}
