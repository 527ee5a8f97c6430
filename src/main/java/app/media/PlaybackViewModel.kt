/*
 * Relays SessionEvent values: events is exposed read-only, consecutive repeats are dropped, and
 * upstream work moves to Dispatchers.Default. observeState registers a SessionListener with the
 * monitor on the main dispatcher before returning the flow, and onCleared unregisters it.
 */
package app.media

import app.base.ScopedViewModel
import app.notification.SessionListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import support.MediaSessionMonitor
import support.SessionEvent

class PlaybackViewModel(
    dispatcher: CoroutineDispatcher,
    applicationScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val mediaSessionManager: MediaSessionMonitor,
) : ScopedViewModel(dispatcher, applicationScope, 0) {
    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the event, and
     * events emitted while nobody collects are lost.
     */
    val events = MutableSharedFlow<SessionEvent>()


    private val stateFlow = events.asSharedFlow().distinctUntilChanged().flowOn(Dispatchers.Default)

    private val observer = SessionListener(1, this)

    override suspend fun observeState(): Flow<SessionEvent> {
        withContext(mainDispatcher) {
            mediaSessionManager.observers += observer
        }
        return stateFlow
    }

    override fun onCleared() {
        super.onCleared()
        mediaSessionManager.observers -= observer
    }

}
