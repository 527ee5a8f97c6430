/*
 * Shows a ShowSnackbar message through snackbarHost and runs its action callback when the result
 * is ActionPerformed. f first dismisses any current snackbar. It then resolves the message and the
 * optional action label against the application context, picks a duration and calls
 * snackbarHost.a. label 1 lets a suspended call resume at the result check.
 */
package intro2

import C6.u0_2
import C7.t_2
import G.C0_2
import G.K0_2
import G.M0_2
import G.V0_2
import G7.d_2
import H7.a_2
import I7.i
import Q7.e_2
import app.zaldevik.volumee.ui.intro.IntroActivity
import b8.v_2
import app.ui.ShowSnackbar

class SnackbarActionCoroutine(val snackbarHost: M0_2, val message: ShowSnackbar, val activity: IntroActivity, completion: d_2<Any?>?) : i(2, completion), e_2<v_2, d_2<Any?>, Any?> {
    var label = 0

    override fun b(completion: d_2<*>, value: Any?): d_2<t_2> {
        return SnackbarActionCoroutine(snackbarHost, message, activity, completion as d_2<Any?>)
    }

    override fun f(result: Any?): Any? {
        val coroutineSuspended = a_2.COROUTINE_SUSPENDED
        var o = result
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            u0_2.R(o)
        } else {
            u0_2.R(o)
            // Dismiss the snackbar that is currently shown, if any
            val snackbarState = snackbarHost.b.value as K0_2?
            if (snackbarState != null) {
                val completableDeferred = snackbarState.d
                if (completableDeferred.y()) {
                    completableDeferred.m(V0_2.Dismissed)
                }
            }
            val displayableString = message.text
            val context = activity
            val messageString = displayableString.prepare(context.applicationContext).toString()
            val actionItem = message.action
            // With no action, or an action without a label, actionLabel stays null.
            val actionLabel = actionItem?.label?.prepare(context.applicationContext)?.toString()
            // A displayLength of -1 selects C0_2.Short; any other value, such as 0 or 3000,
            // selects C0_2.Long.
            val duration = if (message.displayLength == -1) {
                C0_2.Short
            } else {
                C0_2.Long
            }
            label = 1
            o = snackbarHost.a(messageString, actionLabel, duration, this)
            if (o == coroutineSuspended) return coroutineSuspended
        }
        // o holds either the value returned directly or the resumed result; both paths reach this
        // cast.
        val result2 = o as V0_2
        val actionItem = message.action
        // Run the action callback only when the user tapped the snackbar action
        if (actionItem != null && result2 == V0_2.ActionPerformed) {
            actionItem.callback.onClick()
        }
        return t_2.a
    }

    override fun q(p1: v_2, p2: d_2<Any?>): Any? {
        return (b(p2, p1) as SnackbarActionCoroutine).f(t_2.a)
    }
}
