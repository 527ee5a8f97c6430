package app.mediacontrols

import analytics.Analytics
import database.dao.AppDatabaseHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import operations.ClickActionUseCase
import usecase.BaseUseCase

class ClickActionUpdater(
    dispatcher: CoroutineDispatcher,
    applicationScope: CoroutineScope,
    val store: AppDatabaseHolder,
    val analytics: Analytics,
    val kind: Int,
) : BaseUseCase(dispatcher, applicationScope, 1), ClickActionUseCase {

    override suspend fun execute(input: Any?) = when (kind) {
        0 -> removeClickAction(input as RemoveClickRequest)
        else -> addOrUpdateClickAction(input as AddClickRequest)
    }

    /**
     * Delete the input's action from the store and log the removal.
     *
     * @return the store's delete result.
     */
    suspend fun removeClickAction(input: RemoveClickRequest): Int {
        val action = input.action
        // The removal is tracked even when the delete reports zero rows.
        val rows = store.deleteClickAction(action.id)
        analytics.track("click_action_removed", Analytics.actionParams(action))
        return rows
    }

    /**
     * Insert or replace the input's action, then log it as added when its
     * id is `0` and as updated otherwise.
     */
    suspend fun addOrUpdateClickAction(input: AddClickRequest) {
        val action = input.action
        // The store is written before tracking, so a failing upsert logs no event.
        store.upsert(action)
        when {
            // Only an id of 0 is logged as added. Any other id, including a negative one, is
            // logged as updated.
            action.id != 0 -> analytics.track(
                name = "click_action_updated",
                params = Analytics.actionParams(action),
            )
            else -> analytics.track(
                name = "click_action_added",
                params = Analytics.actionParams(action),
            )
        }
    }
}
