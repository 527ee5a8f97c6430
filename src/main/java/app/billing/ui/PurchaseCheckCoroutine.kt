@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.billing.ui

import C6.u0_2
import kotlin.Unit as t_2
import kotlin.coroutines.Continuation as d_2
import kotlin.coroutines.intrinsics.CoroutineSingletons as a_2
import I7.KotlinSuspendLambda as i
import I7.LambdaFunction2 as e_2
import kotlinx.coroutines.CoroutineScope as v_2
import b8.y_2
import I7.a
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * After a wait, checks the purchase state once. Label 1 means the wait has already been issued.
 */
class PurchaseCheckCoroutine(val viewModel: ProVersionViewModel, completion: d_2<Any?>?) : i(2, completion), e_2<v_2, d_2<Any?>, Any?> {
    var label = 0

    override fun b(completion: d_2<*>, value: Any?): d_2<t_2> {
        return PurchaseCheckCoroutine(viewModel, completion as d_2<Any?>)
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
            val timeDuration = a8.a_2.i
            label = 1
            // Wait one second before checking the purchase state
            if (y_2.i(1.toDuration(DurationUnit.SECONDS).inWholeMilliseconds, this) == coroutineSuspended) return coroutineSuspended
        }
        val viewModel = viewModel
        // The error is shown only when both the subscription and the lifetime product count as
        // purchased. Either one alone shows nothing.
        if (viewModel.isSubscriptionPurchased() && viewModel.isLifetimePurchased()) {
            viewModel.showPurchaseError()
        }
        return t_2.a
    }

    override fun q(p1: v_2, p2: d_2<Any?>): Any? {
        return (b(p2, p1) as PurchaseCheckCoroutine).f(t_2.a)
    }
}
