/*
 * Converts an Action into a ClickActionDbModel and writes it inside a transaction through
 * RoomSuspendHelper. Each trigger is mapped to a ClickTypeDbModel first, and the model then
 * carries the action's id, those click types, the mapped action type, waiting time, active flag
 * and creation time.
 */
package database.jobs

import app.zaldevik.volumee.data.AppDatabase_Impl
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionDbModel
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickTypeDbModel
import app.sync.ClickActionMapper
import database.dao.AppDatabase2
import database.dao.AppDatabaseHolder
import database.dao.ClickActionWriteTask
import database.room.RoomSuspendHelper
import trigger.Action
import trigger.ActionKind
import trigger.LongUpTrigger
import trigger.ShortBothTriggerKind
import trigger.LongDownTrigger
import trigger.ShortDownTriggerKind
import trigger.LongBothTrigger
import trigger.ShortUpTriggerKind
import trigger.singletons.LongUpTrigger
import trigger.singletons.ShortBothTriggerKind
import trigger.singletons.LongDownTrigger
import trigger.singletons.ShortDownTriggerKind
import trigger.singletons.LongBothTrigger
import trigger.singletons.ShortUpTriggerKind

suspend fun AppDatabaseHolder.insertClickAction(clickAction: Action) {
    val dao = appDatabase as AppDatabase2
    // All triggers are mapped before anything is written, so one trigger without a branch throws
    // and nothing is saved; triggers [LongUpTrigger, ShortDownTriggerKind] become [LONG_UP,
    // SHORT_DOWN] in the same order.
    val clicks = clickAction.triggers.map {
        // Every click type has its branch here: a new trigger kind needs its own branch, or the
        // save fails.
        when (it) {
            ActionKind.THIRD -> ClickTypeDbModel.LONG_UP
            ActionKind.SECOND -> ClickTypeDbModel.LONG_DOWN
            // ActionKind.FIRST and LongBothTrigger both store as LONG_DOUBLE, so the stored value
            // alone does not tell them apart; the same holds for THIRD with LongUpTrigger and
            // SECOND with LongDownTrigger.
            ActionKind.FIRST -> ClickTypeDbModel.LONG_DOUBLE
            LongBothTrigger -> ClickTypeDbModel.LONG_DOUBLE
            LongUpTrigger -> ClickTypeDbModel.LONG_UP
            LongDownTrigger -> ClickTypeDbModel.LONG_DOWN
            ShortBothTriggerKind -> ClickTypeDbModel.SHORT_DOUBLE
            ShortDownTriggerKind -> ClickTypeDbModel.SHORT_DOWN
            ShortUpTriggerKind -> ClickTypeDbModel.SHORT_UP
            else -> throw IllegalArgumentException("No stored click type for $it")
        }
    }

    val data = ClickActionDbModel(
        clickAction.id,
        clicks,
        ClickActionMapper.toActionTypeDbModel(clickAction.actionType),
        clickAction.maxWaitingTime,
        clickAction.isActive,
        clickAction.createdAt
    )

    RoomSuspendHelper.performInTransaction(dao.db as AppDatabase_Impl, ClickActionWriteTask(dao, data, 0))
}
