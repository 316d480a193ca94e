/*
 * Keeps the activity it was given, a Runnable field, and a static array naming the fine and coarse
 * location permissions.
 */
package app.address.permission;

import android.Manifest;
import android.app.Activity;

public class PermissionHelper {
    public Activity activity;
    public Runnable r;

    public static String[] LOCATION_PERMISSIONS = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }
}
