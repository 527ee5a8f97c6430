package app.clickactions.ui

import app.mediacontrols.DispatchRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun ClickActionsViewModel.dispatchPendingCoroutine() {
    pendingUpdate?.let {
        // Cleared before executing, so each pending update is dispatched at most once.
        pendingUpdate = null
        toggleUseCase.execute(DispatchRequest(it))
    }
}

/** The undo as the view model launches it (its constructor takes the launch's completion). */
class DispatchPendingCoroutine(
    private val viewModel: ClickActionsViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.dispatchPendingCoroutine()
}
