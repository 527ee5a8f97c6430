package e3

import app.mediacontrols.AddClickRequest
import app.mediacontrols.ClickIdParams
import app.ui.CloseScreen
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import trigger.LongClickAction

// The coroutines EditLongClickActionViewModel launches in its scope (their constructors take the
// launch's completion last, which they ignore). The collecting ones hand each value to
// ActionStateCollector, which turns it into the screen's state.

/** The long-press duration setting, for the screen's explanation of it. */
class ObserveSettingsTask(
    private val viewModel: EditLongClickActionViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.featureFlags.observe().collect(ActionStateCollector(viewModel, 1))
    }
}

/** The pro status: saving needs it, and the pro banner shows without it. */
class ObservePremiumTask(
    private val viewModel: EditLongClickActionViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.activityRepository.observe().collect(ActionStateCollector(viewModel, 2))
    }
}

/** The stored click action [clickActionId]: its action type becomes the selected one. */
class LoadClickActionTask(
    private val viewModel: EditLongClickActionViewModel,
    private val clickActionId: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.actionRepository.buildActions(ClickIdParams(clickActionId)) as Flow<*>)
            .collect(ActionStateCollector(viewModel, 0))
    }
}

/**
 * Saves the loaded action with the selected action type (its trigger, state and creation time
 * stay), then closes the screen. Nothing is saved before both are known.
 */
class SaveClickActionTask(
    private val viewModel: EditLongClickActionViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val action = viewModel.actionTypeInfo as? LongClickAction ?: return
        val actionType = viewModel.selectedActionType ?: return
        viewModel.preferencesStore.addOrUpdateClickAction(
            AddClickRequest(LongClickAction(action.actionId, action.trigger, actionType, action.active, action.createdAt))
        )
        viewModel.applyPartialStates(CloseScreen.INSTANCE)
    }
}
