/*
 * Collects the click-actions adapter's update channel as a flow while the fragment's view is at
 * least started, and passes each update to a FlowCollectorAdapter built with 8 and the fragment.
 * Collection is cancelled when the view drops below STARTED and begins again on return.
 */
package app.clickactions.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.receiveAsFlow
import app.zaldevik.volumee.ui.clickactions.ClickActionsFragment
import app.compose.state.FlowCollectorAdapter
import kotlinx.coroutines.CoroutineScope

class ClickActionsLifecycleCollector(
    private val outerFragment: ClickActionsFragment,
    private val fragment: ClickActionsFragment
) : suspend (CoroutineScope) -> Unit {
    /** Launched by the fragment: the launch's completion is ignored. */
    constructor(outerFragment: ClickActionsFragment, completion: Continuation<*>?, fragment: ClickActionsFragment) :
        this(outerFragment, fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        // This call suspends until the view lifecycle is destroyed, so the launching coroutine
        // stays alive for the whole view.
        outerFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.run {
                val adapter = fragment.clickActionsAdapter
                adapter.updates.receiveAsFlow().collect(FlowCollectorAdapter(8, fragment))
            }
        }
    }
}
