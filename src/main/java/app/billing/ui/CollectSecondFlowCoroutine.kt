@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.billing.ui

import C6.u0_2
import kotlin.Unit as t_2
import kotlin.coroutines.Continuation as d_2
import kotlin.coroutines.intrinsics.CoroutineSingletons as a_2
import I7.KotlinSuspendLambda as i
import I7.LambdaFunction2 as e_2
import kotlinx.coroutines.CoroutineScope as v_2
import kotlinx.coroutines.flow.Flow as g_2
import I7.a
import I7.b

/**
 * Collects the flow from secondFlowProvider with a ProductStateCollector tagged 1.
 * CollectFirstFlowCoroutine uses the same steps with tag 0.
 */
class CollectSecondFlowCoroutine(val viewModel: ProVersionViewModel, completion: d_2<Any?>?) : i(2, completion), e_2<v_2, d_2<Any?>, Any?> {
    var label = 0

    override fun b(completion: d_2<*>, value: Any?): d_2<t_2> {
        return CollectSecondFlowCoroutine(viewModel, completion as d_2<Any?>)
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
            val flow = viewModel.purchaseHandler.execute() as g_2<Any?>
            val inlineCollector = ProductStateCollector(viewModel, 1)
            label = 1
            // The coroutine completes only after flow.b returns, not after the first collected
            // value.
            if (flow.b(inlineCollector, this) == coroutineSuspended) return coroutineSuspended
        }
        return t_2.a
    }

    override fun q(p1: v_2, p2: d_2<Any?>): Any? {
        return (b(p2, p1) as CollectSecondFlowCoroutine).f(t_2.a)
    }
}
