package mainactions

import app.zaldevik.volumee.ui.main.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Dashboard view-model step, launched in its scope: publishes the app status and the toggle on each change. */
class ObservePermissions(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.permissionsUseCase.observe().collect { viewModel.publishStatus(it) }
    }
}
