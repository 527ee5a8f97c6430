/*
 * Builds one media-session state stream by combining controller lists pushed into events with the
 * provider's state, dropping repeats and running upstream work on the default dispatcher.
 * observeState adds a PlayerCallback to the monitor's observers on the main dispatcher before
 * returning the stream. onCleared releases the provider and removes that callback.
 */
package app.media

import app.base.ScopedViewModel
import app.power.ApplicationUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class MediaSessionViewModel(
    defaultDispatcher: CoroutineDispatcher,
    applicationScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val applicationUtils: ApplicationUtils,
    private val mediaSessionManager: MediaSessionMonitor,
    private val provider: ColorSchemeProvider
) : ScopedViewModel(defaultDispatcher, applicationScope, 0) {


    val events = MutableSharedFlow<List<MediaController>>()

    var state = SessionState.INACTIVE

    /**
     * combine produces nothing until events and provider.state have each emitted once, so the
     * stream stays silent at least until the first controller list arrives.
     */
    private val stateFlow = combine(
        events, provider.state, ActivePlayersFlow(this),
    ).distinctUntilChanged().flowOn(defaultDispatcher)

    private val observer = PlayerCallback(this)


    override suspend fun observeState(): Flow<Any> {
        withContext(mainDispatcher) {
            mediaSessionManager.observers += observer
        }
        return stateFlow

    }

    override fun onCleared() {
        super.onCleared()
        provider.release()
        mediaSessionManager.observers -= observer
    }

}
