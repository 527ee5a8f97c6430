/*
 * Routes each emitted flow value to one action, with kind choosing both how target is cast and
 * what the value does. The adapter keeps no state of its own: it writes into Compose state, tracks
 * live interactions, replaces scan actions, refreshes notification, permission or session state,
 * and forwards UI events and player clicks to view models. A mismatch between kind, target and
 * value type throws ClassCastException when emit runs. Kinds with no branch of their own, such as
 * 1, 5, 7, 13 and 15, all reach the tile update branch.
 */
package app.compose.state

import app.clickactions.ui.ClickActionsViewModel
import trigger.Action
import android.os.Build
import app.zaldevik.volumee.services.MyNotificationListener
import app.zaldevik.volumee.ui.clickactions.ClickActionsFragment
import app.zaldevik.volumee.ui.velnonix.VelnoNixFragment
import app.broadcast.OneShotEvent
import app.broadcast.VolumeSession
import model.AddClickAction as AddAction
import model.DeleteClickActionClicked as DeleteAction
import model.ClickActionItemClicked as OpenAction
import model.ClickActionSwitchToggled as SetActionEnabled
import app.ui.events.DeleteButtonClicked
import app.ui.events.ListItemClicked
import app.ui.events.NewActionClicked
import app.ui.events.SwitcherPositionChanged
import app.ui.events.UserEvent
import app.clicks.events.ScanManager
import app.media.control.DetectionParams
import androidx.compose.foundation.interaction.FocusInteraction.Focus as FocusGained
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus as FocusLost
import androidx.compose.foundation.interaction.HoverInteraction.Enter as HoverEnter
import androidx.compose.foundation.interaction.HoverInteraction.Exit as HoverExit
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction.Cancel as PressCancelled
import androidx.compose.foundation.interaction.PressInteraction.Release as PressReleased
import androidx.compose.foundation.interaction.PressInteraction.Press as PressStarted
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import app.notification2.NotificationHelper
import permissions.PermissionManager
import playersstate.TogglePlayerIntent
import gartedex.SupportedPlayerClicked
import app.velnonix.VelnoNixViewModel
import prefs.PreferenceManager
import app.press.ActionEvent
import androidx.compose.runtime.MutableState
import app.io.scope.ActionScope
import androidx.compose.runtime.snapshots.SnapshotStateList as ObservableList
import app.power.AndroidSystemHelper
import text.ResDisplayableString
import tile.StartStopTileViewModel
import toggle.LabelState as TileLabel
import toggle.EnabledState as TileRequestSupport
import java.util.Objects

class FlowCollectorAdapter(
    private val kind: Int,
    private val target: Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as MutableState<IntRange>).value = value as IntRange
            2 -> {
                val k = value as Interaction
                val actions = target as ObservableList<Interaction>
                // Enter, focus and press add the interaction, and each matching end removes the
                // interaction it refers to, so the list holds only those still in progress. For
                // example, Press then Release leaves the list empty, while Press then HoverEnter
                // leaves two entries.
                if (k is HoverEnter) {
                    actions.add(k)
                }
                else if (k is HoverExit) actions.remove(k.enter)
                else if (k is FocusGained) actions.add(k)
                else if (k is FocusLost) actions.remove(k.focus)
                else if (k is PressStarted) actions.add(k)
                else if (k is PressReleased) actions.remove(k.press)
                else if (k is PressCancelled) actions.remove(k.press)
            }
            3 -> (target as VolumeSession).onDetection(value as DetectionParams)
            4 -> {
                // The value is ignored. Because emit suspends until the delay ends, values from
                // upstream wait, and refreshes are spaced at least one interval apart.
                pollAfterDelay()
            }
            6 -> {
                val actions = value as List<Action>
                val scanManager = target as ScanManager
                // reset runs before the installed list is touched.
                scanManager.reset()
                // The list is updated in place rather than reassigned: it is cleared, then
                // refilled with only the active actions. For example, three actions with one
                // inactive leave two entries.
                val installedActions = scanManager.pendingScans
                installedActions.clear()
                installedActions.addAll(actions.filter { it.isActive() })
            }
            8 -> handleUserEvent(
                target as ClickActionsFragment,
                value as UserEvent
            )
            // The list is spread into setItems as varargs, so an empty list passes no items.
            9 -> {
                val actions = value as List<Any>
                (target as ClickActionsViewModel).setItems(*actions.toTypedArray())
            }
            // For kinds 10 and 11 the emitted value is ignored, and every emission triggers a
            // refresh.
            10 -> (target as NotificationHelper).updatePermissionNotification()
            11 -> (target as PermissionManager).recheck()
            12 -> {
                val scope = target as ActionScope
                val old = scope.enabled
                val new = value as Boolean
                scope.enabled = new
                // Tile listening is requested only on a real change. Going from false to true
                // requests it, while a repeated true only reassigns the flag.
                if (old != new) {
                    (scope.helper as AndroidSystemHelper).requestTileListeningState()
                }
            }
            14 -> {
                // Events already marked handled are skipped. The result of consume goes to the
                // target callback only when it is not null.
                val pending = (value as List<OneShotEvent>).filter { !it.handled }
                for (event in pending) {
                    val content = event.consume()
                    if (content != null) {
                        (target as (Any) -> Unit).invoke(content)
                    }
                }
            }
            // The clicked player is wrapped in a toggle intent for the fragment's view model.
            16 -> {
                (target as VelnoNixFragment)
                    .getViewModel()
                    .handleIntent(TogglePlayerIntent((value as SupportedPlayerClicked).supportedPlayer))
                // Refused without pro: the rows show their stored state again.
                if (!target.getViewModel().isProVersionPurchased) target.velnoNixAdapter?.notifyDataSetChanged()
            }
            else -> {
                // The value is the running flag. The label uses a fixed string resource paired
                // with the negated flag, and request support is true only on API level 33 and
                // above.
                val running = value as Boolean
                val viewModel = target as StartStopTileViewModel
                viewModel.running = running
                val label = ResDisplayableString(2131886482)
                val labelUpdate = TileLabel(label, !running)
                val supported = Build.VERSION.SDK_INT >= 33
                viewModel.applyUpdates(labelUpdate, TileRequestSupport(supported))
            }
        }
    }

    /**
     * Maps each UI event to one view model event. Item and delete clicks carry their click action,
     * and a switch change also carries its new enabled state.
     */
    private fun handleUserEvent(fragment: ClickActionsFragment, event: UserEvent) {
        when (event) {
            is ListItemClicked -> fragment.viewModel.onEvent(OpenAction(event.clickAction))
            is DeleteButtonClicked -> fragment.viewModel.onEvent(DeleteAction(event.clickAction))
            is SwitcherPositionChanged -> {
                fragment.viewModel.onEvent(SetActionEnabled(event.enabled, event.clickAction))
                // Refused without pro: the rows show their stored state again.
                if (!fragment.viewModel.isProUser) fragment.clickActionsAdapter?.notifyDataSetChanged()
            }
            is NewActionClicked -> fragment.viewModel.onEvent(AddAction())
        }
    }

    /**
     * The refresh runs before the wait, so the first emission refreshes at once.
     */
    private suspend fun pollAfterDelay() {
        (target as MyNotificationListener).refreshSessions()
        delay(MyNotificationListener.REFRESH_INTERVAL.inWholeMilliseconds)
    }
}
