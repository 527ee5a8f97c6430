/*
 * Collects the settings stream and hands each value to a FlowCollectorAdapter bound to the
 * manager.
 */
package app.clicks.events

import app.compose.state.FlowCollectorAdapter
import kotlinx.coroutines.flow.Flow

class ScanManagerStartJob(private val manager: ScanManager) {
    suspend operator fun invoke() {
        val actionSnapshot = manager.settings.stream() as Flow<*>
        val m = manager
        actionSnapshot.collect(FlowCollectorAdapter(6, m))
    }
}
