/*
 * Handles a tap on a mode segment of the fragment. While the players container is disabled, it
 * snaps the button group back to the stored position and re-sends that mode. Otherwise it stores
 * the new position and sends its mode, then waits 500 ms in either case.
 */
package app.velnonix

import app.zaldevik.volumee.ui.velnonix.VelnoNixFragment
import app.zaldevik.volumee.utils.ui.DisableableConstraintLayout
import clicks.PlayerListState
import playersstate.SelectModeIntent as SegmentSelected
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import kotlinx.coroutines.delay

object SegmentSelectionCoroutine {

    suspend fun run(instance: VelnoNixFragment, segmentIndex: Int) {
        val tools = instance.binding ?: return

        // Tapping the already selected segment sends nothing.
        if (instance.selectedPosition == segmentIndex) return

        if ((tools.playersContainer as DisableableConstraintLayout).disabled) {
            // Selection is locked: restore the previous segment
            (tools.playersModeGroup as SegmentedButtonGroup).setPosition(instance.selectedPosition, true)

            // A position with no PlayerListState returns before both the intent and the delay.
            val state = PlayerListState.get(instance.selectedPosition) ?: return
            instance.viewModel.handleIntent(SegmentSelected(state))
            delay(500)
        } else {
            instance.selectedPosition = segmentIndex
            val state = PlayerListState.get(segmentIndex) ?: return
            instance.viewModel.handleIntent(SegmentSelected(state))
            delay(500)
        }
    }
}
