package app.notification

import e8.V_2

class FirstStateCollector(private val service: ActionNotificationController) {
    suspend fun collect() {
        val flow = V_2.i(service.firstStateSource.stateFlow())
        // Index 0 tags every change from the first source for the shared collector.
        flow.b(StateChangeCollector(service, 0))
    }
}
