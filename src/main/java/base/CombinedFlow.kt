package base

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * combine over four flows with a suspend transform written as a Java Function5 (four values and
 * the continuation). kind is the merged-class selector of the original and changes nothing.
 */
class CombinedFlow(
    flows: Array<Flow<Any?>>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val transform: Function5<Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>
) : Flow<Any?> {
    private val combined: Flow<Any?> = combine(flows[0], flows[1], flows[2], flows[3]) { a, b, c, d ->
        suspendCoroutineUninterceptedOrReturn { cont -> transform.invoke(a, b, c, d, cont) }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = combined.collect(collector)
}
