package app.clickactions.ui

import app.clickactions.ClickAction
import app.mediacontrols.VisibilityRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun ClickActionsViewModel.setVisibilityCoroutine(
    item: ClickAction,
    visible: Boolean
) {
    // Only the id and the flag are sent. No other field of the item is passed on.
    reorderUseCase.execute(VisibilityRequest(item.id.toInt(), visible))
}

/** The switch as the view model launches it (its constructor takes the launch's completion last). */
class SetVisibilityCoroutine(
    private val viewModel: ClickActionsViewModel,
    private val item: ClickAction,
    private val visible: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setVisibilityCoroutine(item, visible)
}
