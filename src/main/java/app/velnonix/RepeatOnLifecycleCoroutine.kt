package app.velnonix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.zaldevik.volumee.ui.velnonix.VelnoNixFragment
import kotlinx.coroutines.CoroutineScope

object RepeatOnLifecycleCoroutine {
    suspend fun run(scope: CoroutineScope, owner: VelnoNixFragment, instance: VelnoNixFragment) {
        // Collection starts each time the view reaches STARTED and is cancelled on STOPPED, so
        // nothing is collected in the background.
        owner.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            AdapterRefreshCoroutine.run(this, instance)
        }
    }
}
