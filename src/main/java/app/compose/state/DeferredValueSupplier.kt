/*
 * Supplies a value on demand, chosen by kind from the held owner: a Context's input method
 * manager, a fragment passed through, a ViewModelStoreOwner taken from another supplier or lambda,
 * or an owner's viewModelStore. Suppliers chain, so a kind 13 supplier wrapping a kind 12 one
 * yields the ActionNotificationsFragment as a ViewModelStoreOwner.
 */
package app.compose.state

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStoreOwner
import app.zaldevik.volumee.ui.actionnotifications.ActionNotificationsFragment
import app.zaldevik.volumee.ui.clickactions.ClickActionsFragment
import app.zaldevik.volumee.ui.info.InfoFragment

class DeferredValueSupplier(
    private val kind: Int,
    private val owner: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            1 -> return (owner as Context).getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            12 -> return (owner as ActionNotificationsFragment)
            13 -> return (owner as DeferredValueSupplier).invoke() as ViewModelStoreOwner
            15 -> return (owner as ClickActionsFragment)
            16 -> return (owner as DeferredValueSupplier).invoke() as ViewModelStoreOwner
            19 -> return (owner as ViewModelStoreOwner).viewModelStore
            20 -> return (owner as () -> Any?).invoke() as ViewModelStoreOwner
            23 -> return (owner as () -> Any?).invoke() as ViewModelStoreOwner
            24 -> return (owner as InfoFragment)
            else -> return (owner as DeferredValueSupplier).invoke() as ViewModelStoreOwner
        }
    }
}
