package navui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

/**
 * Keeps the bottom navigation's checked item in step with the shown destination: the item whose id
 * is the destination or one of its parent graphs is checked. Once the view is gone, the listener
 * removes itself.
 */
class BottomNavDestinationListener(
    private val viewReference: WeakReference<out NavigationBarView>,
    private val controller: NavController,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        val view = viewReference.get()
        if (view == null) {
            this.controller.removeOnDestinationChangedListener(this)
            return
        }
        val menu = view.menu
        for (index in 0 until menu.size()) {
            val item = menu.getItem(index)
            if (destination.hierarchy.any { it.id == item.itemId }) {
                item.isChecked = true
            }
        }
    }

    fun onDestinationChanged(controller: NavController, destination: NavDestination) =
        onDestinationChanged(controller, destination, null)
}
