package app.velnonix

import app.mediacontrols.ClickActionQuery
import app.player.status.SupportedPlayerDisplayable
import clicks.PlayerListState
import playersstate.ModeState
import playersstate.PlayersListState
import playersstate.VelnoNixState
import velnonix.VelnoNixUpdateTask

/*
 * The names the supported-players coroutines (PlayerToggleCoroutine, SelectionCoroutine) use for
 * the view model's members and state parts.
 */

/** The screen state now (the initial state until one is published). */
internal fun VelnoNixViewModel.currentState(): VelnoNixState = getCurrentValue() as VelnoNixState

internal val VelnoNixState.itemsState: PlayersListState? get() = players

internal val VelnoNixState.modeState: ModeState? get() = mode

internal val PlayersListState.items: List<SupportedPlayerDisplayable>? get() = players

/** Stores the VelnoNixMode preference (ModeParams). */
internal val VelnoNixViewModel.setModeUseCase: ClickActionQuery get() = billingUseCase

/** Stores packages as selected players (PackageNamesParams). */
internal val VelnoNixViewModel.addSelectedPlayersUseCase: VelnoNixUpdateTask get() = selectPlayerUseCase

/** Removes selected players (RemovePackagesParams: all, or the given packages). */
internal val VelnoNixViewModel.removeSelectedPlayersUseCase: VelnoNixUpdateTask get() = toggleModeUseCase

internal fun VelnoNixViewModel.trackPlayersChanged(mode: PlayerListState?, players: List<SupportedPlayerDisplayable>?) =
    VelnoNixViewModel.`access$trackPlayersChanged`(this, mode, players?.let { ArrayList(it) })

internal fun SupportedPlayerDisplayable.copy(isSelected: Boolean): SupportedPlayerDisplayable =
    SupportedPlayerDisplayable.withSelected(this, isSelected)
