/*
 * Mirrors each value observed from source into collector, suspending while collection runs.
 */
package app.compose.state

import runtime.SnapshotValue
import runtime.observeAsFlow

suspend fun CollectAndWaitCoroutine(source: () -> Any?, collector: SnapshotValue) {
    observeAsFlow { source() }.collect(FlowCollectorAdapter(0, collector))
}
