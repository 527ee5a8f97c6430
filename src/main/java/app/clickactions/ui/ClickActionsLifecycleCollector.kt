package app.clickactions.ui

import androidx.lifecycle.Z_2
import app.zaldevik.volumee.ui.clickactions.ClickActionsFragment
import app.compose.state.FlowCollectorAdapter
import kotlinx.coroutines.CoroutineScope

class ClickActionsLifecycleCollector(
    private val outerFragment: ClickActionsFragment,
    private val fragment: ClickActionsFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Uses the view lifecycle of outerFragment, while the adapter is read from fragment; the
        // two may be different instances.
        Z_2.j(outerFragment.viewLifecycleOwner.lifecycle) {
            fragment.run {
                val adapter = fragment.clickActionsAdapter
                adapter.updates.collect(FlowCollectorAdapter(8, fragment))
            }
        }
    }
}
