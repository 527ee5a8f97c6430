package sources

import app.mediacontrols.ClickIdParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import trigger.Action

/**
 * R8-merged flow operators over [source], picked by [kind]. Kind 2 emits, for each list of stored
 * click actions, the one whose id is the [argument]'s (ClickIdParams), or null when there is none.
 */
class FlowOperator(
    private val source: Flow<*>,
    private val kind: Int,
    private val argument: Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            2 -> {
                val id = (argument as ClickIdParams).id
                source.collect { actions -> collector.emit((actions as List<*>).firstOrNull { (it as Action).id == id }) }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
