package app.clickactions.ui

import app.clickactions.ClickAction
import app.mediacontrols.FindRouteRequest
import app.ui.ActionItem
import app.ui.ShowSnackbar
import text.ResDisplayableString

/**
 * Only items already in pendingEffects proceed. The match is kept in pendingUpdate so
 * dispatchPendingCoroutine can send it later.
 */
internal suspend fun ClickActionsViewModel.findRouteCoroutine(item: ClickAction) {
    val pendingItem =
        pendingEffects.firstOrNull { it.id == item.id } ?: return
    pendingUpdate = pendingItem
    sendEvent(
        ShowSnackbar(
            message = ResDisplayableString(R.string.set_permission),
            action = ActionItem(ResDisplayableString(R.string.set_up), this),
            duration = 2
        )
    )
    deleteUseCase.execute(FindRouteRequest(pendingItem))
}
