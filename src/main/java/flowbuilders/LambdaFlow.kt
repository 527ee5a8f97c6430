package flowbuilders

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * flow { block() } for a block written as a Java suspend lambda (collector and continuation).
 */
class LambdaFlow(
    private val block: Function2<FlowCollector<Any?>, Continuation<Unit>, Any?>
) : Flow<Any?> {
    private val delegate: Flow<Any?> = flow {
        val collector = this
        suspendCoroutineUninterceptedOrReturn<Unit> { cont -> block.invoke(collector, cont) }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = delegate.collect(collector)
}
