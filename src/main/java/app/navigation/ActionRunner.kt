package app.navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.ActionItem
import app.ui.ClickHandler
import com.google.android.material.snackbar.Snackbar

/** The UI events' navigation and snackbar steps. */
object ActionRunner {
    /** The NavController of the NavHostFragment that holds the fragment. */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /**
     * A snackbar on the view with the message; an action item adds its button, whose tap runs the
     * item's callback. The caller shows it.
     */
    @JvmStatic
    fun makeSnackbar(view: View, message: CharSequence, displayLength: Int, action: ActionItem?): Snackbar {
        val snackbar = Snackbar.make(view, message, displayLength)
        if (action != null) {
            snackbar.setAction(action.label().prepare(view.context), ClickHandler(8, action))
        }
        return snackbar
    }
}
