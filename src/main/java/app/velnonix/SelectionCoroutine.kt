package app.velnonix

import clicks.PlayerListState
import app.usecase.params.RemoveSelectedParams
import app.usecase.params.SetModeParams
import kotlinx.coroutines.CoroutineScope

object SelectionCoroutine {
    suspend fun run(scope: CoroutineScope, viewModel: VelnoNixViewModel, paramState: PlayerListState) {
        // The new mode is stored before the displayed items change.
        viewModel.setModeUseCase.execute(SetModeParams(paramState))

        when (paramState) {
            // Entering SELECTED starts with every displayed item unselected.
            PlayerListState.SELECTED -> {
                viewModel.removeSelectedPlayersUseCase.execute(RemoveSelectedParams(1, null))
                // With no items loaded, null is passed on.
                val updated = viewModel.currentState().itemsState?.items?.map {
                    it.copy(isSelected = false)
                }
                viewModel.trackPlayersChanged(paramState, updated)
            }
            else ->
            {
                // Any other mode shows every item as selected.
                val updated = viewModel.currentState().itemsState?.items?.map {
                    it.copy(isSelected = true)
                }
                viewModel.trackPlayersChanged(paramState, updated)
            }
        }
    }
}
