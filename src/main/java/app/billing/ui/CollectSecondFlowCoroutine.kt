/*
 * Works like the billingHandler collector, but the Flow comes from purchaseHandler.execute() and
 * the ProductStateCollector is built with index 1, so the two collectors can be told apart. q
 * builds a fresh instance through b, copying only viewModel, and then runs f with Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.billing.ui

import C6.u0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import I7.KotlinSuspendLambda
import I7.LambdaFunction2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import I7.b

class CollectSecondFlowCoroutine(val viewModel: ProVersionViewModel, completion: Continuation<Any?>?) : KotlinSuspendLambda(2, completion), LambdaFunction2<CoroutineScope, Continuation<Any?>, Any?> {
    var label = 0

    /**
     * The value argument is ignored; only the completion and the captured view model are carried
     * into the new instance.
     */
    override fun b(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        return CollectSecondFlowCoroutine(viewModel, completion as Continuation<Any?>)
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
            val flow = viewModel.purchaseHandler.execute() as Flow<Any?>
            val inlineCollector = ProductStateCollector(viewModel, 1)
            label = 1
            if (flow.b(inlineCollector, this) == coroutineSuspended) return coroutineSuspended
        }
        return Unit
    }

    override fun q(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (b(p2, p1) as CollectSecondFlowCoroutine).f(Unit)
    }
}
