package e.a0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.room.Room;

import com.bridetor.gpstimeaddresscoord.database.GpsDatabase;

/**
 * Shared helpers: activity state, dp to px, the address database and opening a place in a maps app.
 */
public final class Utils {

    private static GpsDatabase database;
    private static Context databaseContext;

    /**
     * True when the activity is null or finishing.
     */
    public static boolean isFinishing(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * One database per application context.
     */
    public static synchronized GpsDatabase getDatabase(Context context) {
        Context application = context.getApplicationContext();
        if (database == null || databaseContext != application) {
            database = Room.databaseBuilder(application, GpsDatabase.class, "gps_time_address_coord").build();
            databaseContext = application;
        }
        return database;
    }

    public static void openInMaps(Activity activity, double latitude, double longitude) {
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
