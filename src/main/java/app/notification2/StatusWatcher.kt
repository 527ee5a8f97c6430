/*
 * Collects a DerivedFlow built over permissionManager.permissionState into a FlowCollectorAdapter
 * tied to the same NotificationHelper, and suspends for as long as that flow runs.
 */
package app.notification2

import app.compose.state.FlowCollectorAdapter
import app.flow.DerivedFlow
import e8.V_2
import kotlinx.coroutines.CoroutineScope

class StatusWatcher(
    private val notifier: NotificationHelper,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val permissionState = notifier.permissionManager.permissionState
        V_2.i(DerivedFlow(permissionState, 6, notifier))
            .collect(FlowCollectorAdapter(10, notifier))
    }
}
