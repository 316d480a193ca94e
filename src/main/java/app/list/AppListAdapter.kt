/*
 * Shows AppInfo items as rows of R.layout.app_list. BaseListAdapter receives the activity, layout
 * and list, and calls createViewHolder to get a holder for each row. On each bind, Glide loads the
 * icon with rounded corners, the name is set, and a new AppOpenClickListener for that row's item
 * is attached.
 */
package app.list

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.model.AppInfo
import com.talrera.maps.speedcams.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.util.ArrayList

class AppListAdapter(activity: Activity, list: ArrayList<AppInfo>) : BaseListAdapter<AppInfo, AppListAdapter.AppViewHolder>(activity, R.layout.app_list, list) {
    override fun createViewHolder(view: View): BaseViewHolder<AppInfo> {
        return AppViewHolder(view)
    }

    inner class AppViewHolder(view: View) : BaseViewHolder<AppInfo>(view) {
        val appIcon: ImageView = itemView.findViewById(R.id.imgAppIcon2)
        val appName: TextView = itemView.findViewById(R.id.txtAppName2)

        override fun bind(activity: Activity?, model: AppInfo?, position: Int) {
            // The cast throws if model is null.
            val info = model as AppInfo
            // DiskCacheStrategy.DATA keeps the downloaded source bytes on disk, so rebinding a row
            // decodes the icon from disk instead of fetching it again.
            Glide.with(itemView).load(info.appIconUrl).diskCacheStrategy(DiskCacheStrategy.DATA).transform(RoundedCorners(50)).into(appIcon)
            appName.text = info.appName
            // Holders are reused across rows, so a fresh listener on every bind keeps the click
            // tied to the item shown now.
            val clickListener = AppOpenClickListener(this, info)
            itemView.setOnClickListener(clickListener)
        }
    }
}
