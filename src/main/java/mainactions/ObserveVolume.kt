package mainactions

import app.zaldevik.volumee.R
import app.zaldevik.volumee.ui.main.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import state.LabelState
import state.VolumeState

/**
 * Dashboard view-model step, launched in its scope: the footer. Its pro-version card (the pro banner
 * 0x7f120192 the list screens share) shows while the pro version is not active, and its tips change
 * every 7 s.
 */
class ObserveVolume(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = coroutineScope {
        launch {
            viewModel.proStatusUseCase.observe().collect { pro ->
                viewModel.submit(arrayOf(LabelState(R.string.pro_version_list_header, !pro)))
            }
        }
        viewModel.volumeUseCase.observe().collect { tip -> viewModel.submit(arrayOf(VolumeState(tip))) }
    }
}
