package app.notification

import e8.V_2

class ThirdStateCollector(private val service: ActionNotificationController) {
    suspend fun collect() {
        val flow = V_2.i(service.thirdStateSource.stateFlow())
        // Index 2 tags every change from the third source for the shared collector.
        flow.b(StateChangeCollector(service, 2))
    }
}
