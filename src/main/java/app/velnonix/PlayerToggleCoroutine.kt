/*
 * Toggles one player's selection and keeps the list mode in step. In ALL mode, toggling a player
 * clears it and switches to SELECTED, with every other player stored as selected. Outside ALL,
 * selecting the last unselected player switches to ALL. Each branch pushes updated items through
 * trackPlayersChanged, and the stored selection for the toggled package is always added or removed
 * last.
 */
package app.velnonix

import app.player.status.SupportedPlayerDisplayable
import clicks.PlayerListState
import velnonix.PackageNamesParams as AddSelectedParams
import velnonix.RemovePackagesParams as RemoveSelectedParams
import velnonix.ModeParams as SetModeParams
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

object PlayerToggleCoroutine {
    suspend fun run(scope: CoroutineScope, viewModel: VelnoNixViewModel, paramItem: SupportedPlayerDisplayable) {
        val wasSelected = paramItem.isSelected
        val packageName = paramItem.packageName

        // True when another player is still unselected (or nothing is loaded)
        val hasAlternativeSelection = viewModel.currentState().itemsState?.items
            ?.filter { it.packageName != packageName }
            ?.any { !it.isSelected } ?: true

        val mode = viewModel.currentState().modeState?.mode
        // A null mode, when nothing is loaded, counts as not ALL.
        if (mode != PlayerListState.ALL) {
            // Example: A and B are selected and C is not; toggling C finds no other unselected
            // player, and C was not selected. The mode becomes ALL, all three show as selected,
            // and C is then added below.
            if (!hasAlternativeSelection && !wasSelected) {
                // Selecting the last unselected player switches to ALL
                viewModel.setModeUseCase.execute(SetModeParams(PlayerListState.ALL))
                val updated = viewModel.currentState().itemsState?.items?.map {
                    it.copy(isSelected = true)
                }
                viewModel.trackPlayersChanged(PlayerListState.ALL, updated)
            } else {
                val currentMode = viewModel.currentState().modeState?.mode
                // With no items loaded, hasAlternativeSelection is true and updated is null, so
                // trackPlayersChanged gets null.
                val updated = viewModel.currentState().itemsState?.items?.map {
                    if (it.packageName == packageName) it.copy(isSelected = !wasSelected) else it
                }
                viewModel.trackPlayersChanged(currentMode, updated)
            }
        } else {
            // Leaving ALL: every other player becomes explicitly selected
            val updated = viewModel.currentState().itemsState?.items?.map {
                if (it.packageName == packageName) it.copy(isSelected = false) else it
            }
            viewModel.trackPlayersChanged(PlayerListState.SELECTED, updated)
            viewModel.setModeUseCase.execute(SetModeParams(PlayerListState.SELECTED))
            // Only the other packages are added here; the toggled one is handled by the
            // wasSelected step below.
            val otherPackages = viewModel.currentState().itemsState?.items
                ?.filter { it.packageName != packageName }
                ?.map { it.packageName }
            if (otherPackages != null) {
                viewModel.addSelectedPlayersUseCase.execute(AddSelectedParams(otherPackages))
            }
        }

        // Runs after every branch: for example, toggling a selected player in ALL removes its
        // package after the others were added.
        if (wasSelected) {
            viewModel.removeSelectedPlayersUseCase.execute(RemoveSelectedParams(2, listOf(packageName)))
        } else {
            viewModel.addSelectedPlayersUseCase.execute(AddSelectedParams(listOf(packageName)))
        }
    }
}

/** The view model's launch form, new PlayerToggler(viewModel, player, null): runs [PlayerToggleCoroutine]. */
class PlayerToggler(
    private val viewModel: VelnoNixViewModel,
    private val player: SupportedPlayerDisplayable,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PlayerToggleCoroutine.run(scope, viewModel, player)
}
