package mainactions

import app.zaldevik.volumee.ui.main.MainViewModel
import events.SessionChanged
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Dashboard view-model step, launched in its scope: each click action run on a player (the event
 * the click-action notification also shows) reaches the screen, which flashes that player's card.
 */
class ObserveNotifications(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mediaSessionUseCase.playback.observeState().collect { viewModel.emit(SessionChanged(it)) }
    }
}
