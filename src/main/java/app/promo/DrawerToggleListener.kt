/*
 * Click listener that opens the main activity's drawer_layout from the START edge. START is the
 * left edge or the right edge depending on the layout direction.
 */
package app.promo

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.talrera.maps.speedcams.R
import com.talrera.maps.speedcams.activity.MainActivity

class DrawerToggleListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
    }
}
