/*
 * Runs AdapterRefreshCoroutine for instance only while owner's view lifecycle is at least STARTED.
 */
package app.velnonix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.zaldevik.volumee.ui.velnonix.VelnoNixFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RepeatOnLifecycleCoroutine(private val owner: VelnoNixFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val instance: VelnoNixFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle cancels the block when the lifecycle drops below STARTED and
        // relaunches it on each return to STARTED; invoke suspends until that lifecycle is
        // destroyed.
        owner.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            AdapterRefreshCoroutine.run(this, instance)
        }
    }
}
