package app.clickactions.ui

import com.google.android.gms.internal.measurement.J1_2
import helpers.AppHelpers
import items.FooterItem
import items.LongClickActionItem
import items.SectionTitleItem
import items.ShortClickActionItem
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.FlowCollector
import model.BothVolumeTrigger
import model.ClickAction
import model.LongClickAction
import model.ShortClickAction
import model.VolumeDownTrigger
import model.VolumeUpTrigger
import playeritems.PlayersHeaderItem
import playeritems.PlayersListItem
import playeritems.PlayersScreenItem
import screen.ActionsListItem
import screen.ClickActionsState
import screen.HeaderItem
import screen.MessageItem
import screen.ScreenItem
import settings.PlayerList
import status.DefaultStatus
import status.Status
import strings.DurationString
import strings.ResourceString
import app.velnonix.VelnoNixViewModel

/**
 * Either view model may be null, but each entry point needs its own: invoke needs viewModel,
 * transformPlayers needs playersViewModel, otherwise a NullPointerException is thrown.
 */
class ClickActionsTransformer(
    private val viewModel: ClickActionsViewModel?,
    private val playersViewModel: VelnoNixViewModel?
) {

    suspend operator fun invoke(items: List<ClickAction>): Any {
        return transformActions(items)
    }

    /**
     * Emits the first value that is not DefaultStatus, or DefaultStatus when all values are
     * default or the array is empty.
     */
    suspend fun emitFirstNonDefault(collector: FlowCollector<Status>, values: Array<Status>) {
        val result = values.firstOrNull { it != DefaultStatus } ?: DefaultStatus
        collector.emit(result)
    }

    suspend fun transformPlayers(list: PlayerList): Any {
        val isPro = playersViewModel!!.proStatusProvider.isProVersionPurchased()
        playersViewModel.isProVersionPurchased = isPro
        // The header hint is shown only for non-pro users.
        return mutableListOf<PlayersScreenItem>(
            PlayersHeaderItem(ResourceString(2131886482), !isPro),
            PlayersListItem(list, isPro)
        )
    }
    private suspend fun transformActions(items: List<ClickAction>): Any {
        val viewModel = viewModel!!
        // Pro status is read fresh here rather than taken from the combined flow's Boolean.
        val isPro = viewModel.proStatusProvider.isProVersionPurchased()
        J1_2.H(viewModel.pendingEffects, items)
        viewModel.isProUser = isPro

        // Any action or trigger type not listed fails with NoWhenBranchMatchedException rather
        // than being skipped.
        val list = items.map { action ->
            when (action) {
                is LongClickAction -> {
                    val durationMs = viewModel.repository.getSettings().value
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
                    val iconRes = when (action.trigger) {
                        VolumeUpTrigger -> 2131165350
                        VolumeDownTrigger -> 2131165348
                        BothVolumeTrigger -> 2131165351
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
                        durationMs.milliseconds
                    )
                }
                is ShortClickAction -> {
                    val waitingDuration = action.maxWaitingTime.milliseconds
                    val shortName = ResourceString(
                        AppHelpers.getNameRes(action.actionType)
                    )
                    val shortIcon = AppHelpers.getIconRes(action.actionType)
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
        if (holdIndex != -1) {
            list.add(holdIndex, SectionTitleItem(ResourceString(2131886201)))
        }

        // Insert title after the last long click item
        val longIndex = list.indexOfLast { it is LongClickActionItem }
        if (longIndex != -1) {
            list.add(longIndex + 1, SectionTitleItem(ResourceString(2131886202)))
        }

        // Add footer if there is no short click item
        if (list.isEmpty() || list.none { it is ShortClickActionItem }) {
            list.add(FooterItem(isPro))
        }

        // Prepare result
        val result = mutableListOf<ScreenItem>(
            HeaderItem(
                ResourceString(2131886482),
                !isPro
            ),
            ActionsListItem(list)
        )

        // Add a message item when the current one is expanded
        (viewModel.currentState() as ClickActionsState).message?.takeIf { it.expanded }?.let {
            result.add(
                MessageItem(false)
            )
        }

        return result
    }
}
