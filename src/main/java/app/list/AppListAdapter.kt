package app.list

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.model.AppInfo
import com.talrera.maps.speedcams.R
import f.c.a.m.n.k_2
import f.c.a.m.p.c.y
import java.util.ArrayList

class AppListAdapter(activity: Activity, list: ArrayList<AppInfo>) : f.a.j.c(activity, R.layout.app_list, list) {
    override fun a(view: View): f.a.j.d_2 {
        return AppViewHolder(view)
    }

    inner class AppViewHolder(view: View) : f.a.j.d_2(view) {
        val appIcon: ImageView = itemView.findViewById(R.id.imgAppIcon2)
        val appName: TextView = itemView.findViewById(R.id.txtAppName2)

        override fun a(activity: Activity?, model: Any?, position: Int) {
            // The model must be an AppInfo, or this cast throws ClassCastException.
            val info = model as AppInfo
            run {
                f.c.a.b.a(itemView).a(info.appIconUrl).a(k_2.c_3).a(y(50), true).a(appIcon)
            }
            appName.text = info.appName
            val clickListener = AppOpenClickListener(this, info)
            // A new listener is set on every bind, so a recycled row opens the app it currently
            // shows.
            itemView.setOnClickListener(clickListener)
        }
    }
}
