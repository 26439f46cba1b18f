package unnamed

import android.view.View
import androidx.core.view.GravityCompat
import com.garlevan.statussaver.ui.activity.MainActivity

/** Home's toolbar navigation (case 2): opens the drawer, or closes it when open. */
class ToolbarNavigationClickListener(private val activity: MainActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val drawer = activity.drawerLayout
        if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START)
        else drawer.openDrawer(GravityCompat.START)
    }
}
