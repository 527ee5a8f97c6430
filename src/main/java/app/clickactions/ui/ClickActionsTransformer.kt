/*
 * Builds the click-actions screen state from the stored actions: a header, the row list and a
 * loading flag set to false. Each long-click action becomes a row with its trigger's label and
 * icon and the repository's long-click time. Each short-click action becomes a row with one icon
 * per trigger and its maximum waiting time. Section titles go around the long-click rows, and an
 * add row is appended when no short-click row exists. Each call also writes the actions and the
 * pro status onto the view model.
 */
package app.clickactions.ui

import com.google.android.gms.internal.measurement.J1_2
import helpers.AppHelpers
import actions.AddAction as FooterItem
import actions.LongClickAction as LongClickActionItem
import actions.SectionHeader as SectionTitleItem
import actions.ShortClickAction as ShortClickActionItem
import trigger.LongBothTrigger as BothVolumeTrigger
import trigger.Action as ClickAction
import trigger.LongClickAction
import trigger.ShortClickAction
import trigger.LongDownTrigger as VolumeDownTrigger
import trigger.LongUpTrigger as VolumeUpTrigger
import model.ItemsState as ActionsListItem
import model.HeaderState as HeaderItem
import model.LoadingState
import text.DurationDisplayableString as DurationString
import text.ResDisplayableString as ResourceString

/**
 * Turns the stored click actions into the click-actions screen's header, rows and progress. The
 * view model must not be null, otherwise a NullPointerException is thrown.
 */
class ClickActionsTransformer(
    private val viewModel: ClickActionsViewModel?,
    private val playersViewModel: Any?
) {

    /**
     * Returns a three-item mutable list: header, rows, loading.
     */
    suspend operator fun invoke(items: List<ClickAction>): Any {
        return transformActions(items)
    }

    private suspend fun transformActions(items: List<ClickAction>): Any {
        val viewModel = viewModel!!
        // Comparing with true counts a null result as not pro.
        val isPro = viewModel.proStatusProvider.execute() == true
        // The view model's list holds the current actions: refilled on each emission.
        viewModel.pendingEffects.clear()
        J1_2.H(viewModel.pendingEffects, items)
        // Stored before any row is built, so the view model's flag always matches the rows' pro
        // flag.
        viewModel.isProUser = isPro

        val list = items.map { action ->
            when (action) {
                is LongClickAction -> {
                    // Read once per long-click action, so every long row carries the same current
                    // time.
                    val durationMs = viewModel.repository.getLongClickTime().valueMs
                    val expectedClicksString = ResourceString(
                        when (action.trigger) {
                            is VolumeUpTrigger -> 2131886196
                            is VolumeDownTrigger -> 2131886195
                            is BothVolumeTrigger -> 2131886194
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                    val actionName = ResourceString(AppHelpers.getNameRes(action.actionType))
                    val actionIcon = AppHelpers.getIconRes(action.actionType)
                    // Any trigger other than these three throws, which ends the combined flow.
                    val iconRes = when (action.trigger) {
                        is VolumeUpTrigger -> 2131165350
                        is VolumeDownTrigger -> 2131165348
                        is BothVolumeTrigger -> 2131165351
                        else -> throw NoWhenBranchMatchedException()
                    }
                    LongClickActionItem(
                        action.actionId,
                        isPro,
                        expectedClicksString,
                        actionName,
                        actionIcon,
                        iconRes,
                        action.active,
                        durationMs
                    )
                }
                is ShortClickAction -> {
                    val waitingDuration = action.maxWaitingTime
                    val shortName = ResourceString(
                        AppHelpers.getNameRes(action.actionType)
                    )
                    val shortIcon = AppHelpers.getIconRes(action.actionType)
                    // One icon per trigger, in sequence order.
                    val iconRes = action.triggerSequence.map { trigger ->
                        AppHelpers.getTriggerIconRes(trigger)
                    }
                    ShortClickActionItem(
                        action.actionId,
                        isPro,
                        shortName,
                        shortIcon,
                        iconRes,
                        action.active,
                        ResourceString(
                            2131886203,
                            DurationString(waitingDuration, false)
                        )
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }.toMutableList()

        // Insert title before the first long click item
        val holdIndex = list.indexOfFirst { it is LongClickActionItem }
        // Example: rows [L1, L2, S1] give holdIndex 0, so the list becomes [T1, L1, L2, S1].
        if (holdIndex != -1) {
            list.add(holdIndex, SectionTitleItem(ResourceString(2131886201)))
        }

        // Insert title after the last long click item
        val longIndex = list.indexOfLast { it is LongClickActionItem }
        // The search runs on the list after the first insert, so in the example longIndex is 2 and
        // T2 goes at 3: [T1, L1, L2, T2, S1].
        if (longIndex != -1) {
            list.add(longIndex + 1, SectionTitleItem(ResourceString(2131886202)))
        }

        // Add footer if there is no short click item
        if (list.isEmpty() || list.none { it is ShortClickActionItem }) {
            // For only long rows this gives [T1, L1, T2, Add]; an empty action list gives just
            // [Add].
            list.add(FooterItem(ADD_ACTION_ROW_ID, isPro))
        }

        // Prepare result
        val result = mutableListOf<Any>(
            HeaderItem(
                ResourceString(2131886482),
                !isPro
            ),
            ActionsListItem(list),
            LoadingState(false)
        )

        return result
    }

    /**
     * Shared by every transformer instance.
     */
    private companion object {
        /** The add row's id: negative, so it never meets an action's id. */
        const val ADD_ACTION_ROW_ID = -1L
    }
}
