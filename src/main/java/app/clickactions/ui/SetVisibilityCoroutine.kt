package app.clickactions.ui

import app.clickactions.ClickAction
import app.mediacontrols.VisibilityRequest

internal suspend fun ClickActionsViewModel.setVisibilityCoroutine(
    item: ClickAction,
    visible: Boolean
) {
    // Only the id and the flag are sent. No other field of the item is passed on.
    reorderUseCase.execute(VisibilityRequest(item.id, visible))
}
