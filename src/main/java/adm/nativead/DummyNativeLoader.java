/*
 * Adapter named "Dummy" that reports loaded on every load request and closed on every show.
 */
package adm.nativead;

public class DummyNativeLoader extends AdAdapter {

    public DummyNativeLoader() {
        super("Dummy", null);
    }

    @Override
    public void loadAd() {
        notifyLoaded();
    }

    @Override
    public void showAd() {
        notifyClosed();
    }
}
