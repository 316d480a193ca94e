/*
 * Reports to an AdBase loader's error listener the ad name, followed by "_" and the suffix when
 * the suffix is non-null.
 */
package adm.nativead;

public class ErrorReportRunnable implements Runnable {

	public final AdBase loader;

	public final String suffix;

	public ErrorReportRunnable(AdBase loader, String suffix) {
		this.loader = loader;
		this.suffix = suffix;
	}

	@Override
	public void run() {
		String name = loader.adName;
		if (suffix != null)
			name += "_" + suffix;
		loader.errorListener.onError(name);
	}
}
