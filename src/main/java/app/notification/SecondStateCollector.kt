package app.notification

import e8.V_2

class SecondStateCollector(private val service: ActionNotificationController) {
    suspend fun collect() {
        val flow = V_2.i(service.secondStateSource.stateFlow())
        // Index 1 tags every change from the second source for the shared collector.
        flow.b(StateChangeCollector(service, 1))
    }
}
