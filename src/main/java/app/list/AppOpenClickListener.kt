/*
 * Handles a tap on an app row. If the row's package is installed, it starts that app's launch
 * intent. Otherwise it opens the store listing through a market: URI, and switches to the web
 * store page when no activity handles that scheme.
 */
package app.list

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.AppUtils
import app.model.AppInfo

class AppOpenClickListener(private val holder: AppListAdapter.AppViewHolder, private val item: AppInfo) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val context = holder.itemView.context
        val appId = item.appId
        if (AppUtils.isPackageInstalled(appId, context.packageManager)) {
            val intent = context.packageManager.getLaunchIntentForPackage(appId)
            // getLaunchIntentForPackage returns null for a package with no launcher activity; in
            // that case the tap does nothing.
            intent?.let { context.startActivity(it) }
        } else {
            val appStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId"))
            // NO_HISTORY keeps the store screen off the back stack once the user leaves it, and
            // NEW_DOCUMENT together with MULTIPLE_TASK opens it as a separate task.
            appStoreIntent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            try {
                context.startActivity(appStoreIntent)
            } catch (anfe: ActivityNotFoundException) {
                // This start is not inside a try, so an ActivityNotFoundException raised here
                // reaches the caller.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$appId")
                    )
                )
            }
        }
    }
}
