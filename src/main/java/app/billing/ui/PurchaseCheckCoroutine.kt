/*
 * After a one-second wait, checks the view model's purchase flags and calls showPurchaseError when
 * both the subscription and the lifetime purchase are reported. label 0 starts the wait and label
 * 1 resumes after it. Either way the check runs once per invocation, whether or not the wait
 * suspended.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.billing.ui

import C6.u0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import I7.KotlinSuspendLambda
import I7.LambdaFunction2
import kotlinx.coroutines.CoroutineScope
import b8.y_2
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PurchaseCheckCoroutine(val viewModel: ProVersionViewModel, completion: Continuation<Any?>?) : KotlinSuspendLambda(2, completion), LambdaFunction2<CoroutineScope, Continuation<Any?>, Any?> {
    var label = 0

    override fun b(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        return PurchaseCheckCoroutine(viewModel, completion as Continuation<Any?>)
    }

    override fun f(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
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
        // Both flags must be true; with only one purchase, or none, no error is shown.
        if (viewModel.isSubscriptionPurchased() && viewModel.isLifetimePurchased()) {
            viewModel.showPurchaseError()
        }
        return Unit
    }

    override fun q(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (b(p2, p1) as PurchaseCheckCoroutine).f(Unit)
    }
}
