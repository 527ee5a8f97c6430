/*
 * A suspend function taking a CoroutineScope that emits its one captured SessionEvent into the
 * owning PlaybackViewModel's events flow when run.
 */
package app.media

import kotlinx.coroutines.CoroutineScope
import support.SessionEvent
import kotlin.coroutines.Continuation

class SessionEventSender(
    private val owner: PlaybackViewModel,
    private val event: SessionEvent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.events.emit(event)
    }

}
