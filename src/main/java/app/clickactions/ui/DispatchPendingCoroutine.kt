package app.clickactions.ui

import app.mediacontrols.DispatchRequest

internal suspend fun ClickActionsViewModel.dispatchPendingCoroutine() {
    pendingUpdate?.let {
        // Cleared before executing, so each pending update is dispatched at most once.
        pendingUpdate = null
        toggleUseCase.execute(DispatchRequest(it))
    }
}
