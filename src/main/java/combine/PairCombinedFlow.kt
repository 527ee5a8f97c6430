package combine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * combine over two flows with a suspend transform written as a Java Function3 (two values and the
 * continuation).
 */
class PairCombinedFlow(
    first: Flow<Any?>,
    second: Flow<Any?>,
    private val transform: Function3<Any?, Any?, Continuation<Any?>, Any?>
) : Flow<Any?> {
    private val combined: Flow<Any?> = combine(first, second) { a, b ->
        suspendCoroutineUninterceptedOrReturn { cont -> transform.invoke(a, b, cont) }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = combined.collect(collector)
}
