/*
 * Removes the pending action whose id matches a clicked item, after storing it in pendingUpdate
 * and showing a snackbar with an action item. dispatchPendingCoroutine later sends that stored
 * item and clears it. FindRouteCoroutine wraps the call as a suspend lambda the view model can
 * launch.
 */
package app.clickactions.ui

import app.clickactions.ClickAction
import app.zaldevik.volumee.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import trigger.Action
import app.mediacontrols.FindRouteRequest
import app.ui.ActionItem
import app.ui.ShowSnackbar
import text.ResDisplayableString

internal suspend fun ClickActionsViewModel.findRouteCoroutine(item: ClickAction) {
    // The Action id is widened to Long to compare with the item id; with no match, nothing is
    // stored, shown or deleted.
    val pendingItem =
        (pendingEffects as List<Action>).firstOrNull { it.id.toLong() == item.id } ?: return
    // Stored before the delete so dispatchPendingCoroutine can still send it later.
    pendingUpdate = pendingItem
    applyPartialStates(
        ShowSnackbar(
            ResDisplayableString(R.string.set_permission),
            ActionItem(ResDisplayableString(R.string.set_up), this),
            2
        )
    )
    deleteUseCase.execute(FindRouteRequest(pendingItem))
}

/** The delete as the view model launches it (its constructor takes the launch's completion). */
class FindRouteCoroutine(
    private val item: ClickAction,
    completion: Continuation<*>?,
    private val viewModel: ClickActionsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.findRouteCoroutine(item)
}
