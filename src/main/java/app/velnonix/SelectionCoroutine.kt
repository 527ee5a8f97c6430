/*
 * Applies a chosen list mode, storing the mode first. For SELECTED it clears the stored selection
 * and shows every player unselected. For any other mode it shows every player selected without
 * touching the stored selection. CoroutineSelect is the suspend-lambda form the view model
 * launches.
 */
package app.velnonix

import clicks.PlayerListState
import velnonix.RemovePackagesParams as RemoveSelectedParams
import velnonix.ModeParams as SetModeParams
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

object SelectionCoroutine {
    suspend fun run(scope: CoroutineScope, viewModel: VelnoNixViewModel, paramState: PlayerListState) {
        viewModel.setModeUseCase.execute(SetModeParams(paramState))

        when (paramState) {
            PlayerListState.SELECTED -> {
                viewModel.removeSelectedPlayersUseCase.execute(RemoveSelectedParams(1, null))
                // Example: three players shown selected become three unselected, and updated is
                // null when no items are loaded.
                val updated = viewModel.currentState().itemsState?.items?.map {
                    it.copy(isSelected = false)
                }
                viewModel.trackPlayersChanged(paramState, updated)
            }
            else ->
            {
                val updated = viewModel.currentState().itemsState?.items?.map {
                    it.copy(isSelected = true)
                }
                viewModel.trackPlayersChanged(paramState, updated)
            }
        }
    }
}

/** The view model's launch form, new CoroutineSelect(viewModel, mode, null): runs [SelectionCoroutine]. */
class CoroutineSelect(
    private val viewModel: VelnoNixViewModel,
    private val mode: PlayerListState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SelectionCoroutine.run(scope, viewModel, mode)
}
