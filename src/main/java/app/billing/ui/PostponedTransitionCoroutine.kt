/*
 * Starts the BillingActivity's postponed enter transition after a wait based on
 * BillingActivity.DELAY. f passes that duration to the call on y_2. label is set to 1 beforehand
 * so that, if the call suspends, the later resume skips straight to starting the transition.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.billing.ui

import C6.u0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import I7.KotlinSuspendLambda
import I7.LambdaFunction2
import app.zaldevik.volumee.ui.billing.BillingActivity
import kotlinx.coroutines.CoroutineScope
import b8.y_2

class PostponedTransitionCoroutine(val activity: BillingActivity, completion: Continuation<Any?>?) : KotlinSuspendLambda(2, completion), LambdaFunction2<CoroutineScope, Continuation<Any?>, Any?> {
    var label = 0

    override fun b(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        return PostponedTransitionCoroutine(activity, completion as Continuation<Any?>)
    }

    override fun f(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            // Only labels 0 and 1 exist; any other value is rejected with an
            // IllegalStateException.
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            u0_2.R(result)
        } else {
            u0_2.R(result)
            val timeDuration = a8.a_2.d(BillingActivity.DELAY)
            label = 1
            // If the call does not suspend, control falls through and the transition starts in the
            // same run of f.
            if (y_2.i(timeDuration, this) == coroutineSuspended) return coroutineSuspended
        }
        // Start the postponed enter transition once the delay has passed
        activity.startPostponedEnterTransition()
        return Unit
    }

    override fun q(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (b(p2, p1) as PostponedTransitionCoroutine).f(Unit)
    }
}
