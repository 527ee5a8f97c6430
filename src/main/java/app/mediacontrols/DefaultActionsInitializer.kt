package app.mediacontrols

import usecase.BaseUseCase
import database.dao.AppDatabaseHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import trigger.ActionType
import trigger.LongUpTrigger
import trigger.LongDownTrigger
import trigger.ShortDownTriggerKind
import trigger.LongBothTrigger
import trigger.ShortUpTriggerKind
import trigger.LongClickAction
import trigger.ShortClickAction
import trigger.Action
import settings.ClickSettings
import trigger.singletons.LongUpTrigger
import trigger.singletons.LongDownTrigger
import trigger.singletons.LongBothTrigger
import trigger.singletons.ShortDownTriggerKind
import trigger.singletons.ShortUpTriggerKind

/**
 * Seed the database with default click actions.
 *
 * Writes [defaultControls] and [defaultSlots] only if the existing
 * click-action set is empty — never overwrites user customisations.
 *
 * @param store Target click-action store.
 */
class DefaultActionsInitializer(
    dispatcher: CoroutineDispatcher,
    applicationScope: CoroutineScope,
    val store: AppDatabaseHolder,
) : BaseUseCase(dispatcher, applicationScope, 0) {

    override suspend fun initialize() {
        val existing = store.getClickActions()
        // A single existing action of either kind skips all seven defaults, not just the missing
        // ones.
        if (existing.isNotEmpty()) return

        // Controls go in before slots, so actions are written in key order 1 to 7.
        defaultControls.forEach { store.upsert(it) }
        defaultSlots.forEach { store.upsert(it) }
    }

    /**
     * Both lists are built once, when the companion is initialized, so every timestamp comes from
     * that moment rather than from the later initialize call. Each entry adds 0 to 6 to its own
     * clock read. If every read returns the same millisecond, say 1000, the timestamps are 1000 to
     * 1006 and stay distinct and in key order. The four slot sequences all differ, so no default
     * matches another under containsAction.
     */
    companion object {

        /**
         * Default single-trigger click actions for next, previous and
         * play/pause.
         */
        val defaultControls: List<Action> = listOf(
            LongClickAction(key = 1, clickTrigger = LongUpTrigger, controlButton = ActionType.SKIP_TO_NEXT, reverseClick = true, insertionTimestamp = System.currentTimeMillis()),
            LongClickAction(key = 2, clickTrigger = LongDownTrigger, controlButton = ActionType.SKIP_TO_PREVIOUS, reverseClick = true, insertionTimestamp = System.currentTimeMillis() + 1),
            LongClickAction(key = 3, clickTrigger = LongBothTrigger, controlButton = ActionType.PLAY_PAUSE, reverseClick = false, insertionTimestamp = System.currentTimeMillis() + 2),
        )

        /**
         * Default click-sequence actions for skipping forward/backward and
         * adding/removing favourites.
         */
        val defaultSlots: List<Action> = listOf(
            ShortClickAction(
                key = 4,
                triggers = listOf(ShortUpTriggerKind, ShortUpTriggerKind, ShortDownTriggerKind, ShortDownTriggerKind),
                playerAction = ActionType.SKIP_FORWARD,
                waitingTime = ClickSettings.MAX_WAITING_TIME.inWholeMilliseconds,
                autoRewind = false,
                insertionTimestamp = System.currentTimeMillis() + 3,
            ),
            ShortClickAction(
                key = 5,
                triggers = listOf(ShortDownTriggerKind, ShortDownTriggerKind, ShortUpTriggerKind, ShortUpTriggerKind),
                playerAction = ActionType.SKIP_BACKWARD,
                waitingTime = ClickSettings.MAX_WAITING_TIME.inWholeMilliseconds,
                autoRewind = false,
                insertionTimestamp = System.currentTimeMillis() + 4,
            ),
            ShortClickAction(
                key = 6,
                triggers = listOf(ShortUpTriggerKind, ShortDownTriggerKind, ShortUpTriggerKind, ShortDownTriggerKind),
                playerAction = ActionType.ADD_TO_FAVOURITES,
                waitingTime = ClickSettings.MAX_WAITING_TIME.inWholeMilliseconds,
                autoRewind = false,
                insertionTimestamp = System.currentTimeMillis() + 5,
            ),
            ShortClickAction(
                key = 7,
                triggers = listOf(ShortDownTriggerKind, ShortUpTriggerKind, ShortDownTriggerKind, ShortUpTriggerKind),
                playerAction = ActionType.REMOVE_FROM_FAVOURITES,
                waitingTime = ClickSettings.MAX_WAITING_TIME.inWholeMilliseconds,
                autoRewind = false,
                insertionTimestamp = System.currentTimeMillis() + 6,
            ),
        )
    }
}
