/*
 * Reports an error to the owner's callback under the ad name, plus "_" and the suffix when one is
 * given, e.g. "home" and "timeout" give "home_timeout".
 */
package adm.nativead;

public class CallbackReportRunnable implements Runnable {

    public final NativeAdLoader owner;

    public final String suffix;

    public CallbackReportRunnable(NativeAdLoader owner, String suffix) {
        this.owner = owner;
        this.suffix = suffix;
    }

    @Override
    public void run() {
        String name = owner.adName;
        if (suffix != null)
            name += "_" + suffix;
        owner.callback.onError(name);
    }
}
