@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.billing.ui

import C6.u0_2
import kotlin.Unit as t_2
import kotlin.coroutines.Continuation as d_2
import kotlin.coroutines.intrinsics.CoroutineSingletons as a_2
import I7.KotlinSuspendLambda as i
import I7.LambdaFunction2 as e_2
import app.zaldevik.volumee.ui.billing.BillingActivity
import kotlinx.coroutines.CoroutineScope as v_2
import b8.y_2
import I7.a

/**
 * Waits BillingActivity.TRANSITION_DURATION, then starts the activity's postponed enter
 * transition. Label 1 marks that the wait has already begun.
 */
class PostponedTransitionCoroutine(val activity: BillingActivity, completion: d_2<Any?>?) : i(2, completion), e_2<v_2, d_2<Any?>, Any?> {
    var label = 0

    override fun b(completion: d_2<*>, value: Any?): d_2<t_2> {
        return PostponedTransitionCoroutine(activity, completion as d_2<Any?>)
    }

    override fun f(result: Any?): Any? {
        val coroutineSuspended = a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            u0_2.R(result)
        } else {
            u0_2.R(result)
            val timeDuration = a8.a_2.d(BillingActivity.DELAY)
            label = 1
            // Whether the wait returns at once or resumes later, control falls through to the
            // transition start below.
            if (y_2.i(timeDuration, this) == coroutineSuspended) return coroutineSuspended
        }
        // Start the postponed enter transition once the delay has passed
        activity.startPostponedEnterTransition()
        return t_2.a
    }

    override fun q(p1: v_2, p2: d_2<Any?>): Any? {
        return (b(p2, p1) as PostponedTransitionCoroutine).f(t_2.a)
    }
}
