/*
 * Collects the fragment adapter's eventsFlow into a collector adapter built from 16 and the
 * fragment; the scope argument is not used.
 */
package app.velnonix

import app.compose.state.FlowCollectorAdapter as FragmentEventCollector
import app.zaldevik.volumee.ui.velnonix.VelnoNixFragment
import kotlinx.coroutines.CoroutineScope

object AdapterRefreshCoroutine {
    suspend fun run(scope: CoroutineScope, instance: VelnoNixFragment) {
        val adapter = instance.velnoNixAdapter

        val invoker = FragmentEventCollector(16, instance)
        // Collects until cancelled; the flow never completes
        adapter.eventsFlow.collect(invoker)
    }
}
