/*
 * Watches the stored preferences for the subscription and one-time pro products and merges their
 * latest values with a BooleanCombiner. Each combined result is then fed into a UiStateFlowAdapter
 * built on the same source.
 */
package app.billing

import app.compose.state.UiStateFlowAdapter
import app.notification.BooleanCombiner
import app.pipeline.PreferenceSource
import e8.V_2
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class ProStateCollector(
    private val source: PreferenceSource
) {
    /**
     * Suspends until the combined flow completes. combine emits only after both preference flows
     * have emitted once, then again whenever either one changes.
     */
    suspend fun collectProState() {
        V_2.i(
            combine(
                V_2.i(PreferenceFlowAdapter(source.database.preferenceFlow("sub_app_pro_version"))).flowOn(source.dispatcher),
                V_2.i(PreferenceFlowAdapter(source.database.preferenceFlow("app_pro_version"))).flowOn(source.dispatcher),
                transform = BooleanCombiner()
            )
        ).flowOn(source.dispatcher).collect(
            UiStateFlowAdapter(source)
        )
    }
}
