/*
 * Sets a view's click listener; @JvmStatic lets Java call it without INSTANCE.
 */
package viewhelpers

import android.view.View

object ViewClickHelper {
    @JvmStatic
    fun setClickHandler(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }
}
