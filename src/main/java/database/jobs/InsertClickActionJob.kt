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
import trigger.DoubleClickTrigger
import trigger.FirstTriggerKind
import trigger.LongPressTrigger
import trigger.SecondTriggerKind
import trigger.SingleClickTrigger
import trigger.ThirdTriggerKind
import trigger.singletons.DoubleClickTrigger
import trigger.singletons.FirstTriggerKind
import trigger.singletons.LongPressTrigger
import trigger.singletons.SecondTriggerKind
import trigger.singletons.SingleClickTrigger
import trigger.singletons.ThirdTriggerKind

suspend fun AppDatabaseHolder.insertClickAction(clickAction: Action) {
    val dao = appDatabase as AppDatabase2
    // Each trigger becomes one click type in the same order, so an action with no triggers stores
    // an empty click list.
    val clicks = clickAction.triggers.map {
        // Every click type has its branch here: a new trigger kind needs its own branch, or the
        // save fails.
        when (it) {
            ActionKind.THIRD -> ClickTypeDbModel.LONG_UP
            ActionKind.SECOND -> ClickTypeDbModel.LONG_DOWN
            ActionKind.FIRST -> ClickTypeDbModel.LONG_DOUBLE
            SingleClickTrigger -> ClickTypeDbModel.LONG_DOUBLE
            DoubleClickTrigger -> ClickTypeDbModel.LONG_UP
            LongPressTrigger -> ClickTypeDbModel.LONG_DOWN
            FirstTriggerKind -> ClickTypeDbModel.SHORT_DOUBLE
            SecondTriggerKind -> ClickTypeDbModel.SHORT_DOWN
            ThirdTriggerKind -> ClickTypeDbModel.SHORT_UP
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

    // Unlike the other jobs here, this write goes through performInTransaction.
    RoomSuspendHelper.performInTransaction(dao.db as AppDatabase_Impl, ClickActionWriteTask(dao, data, 0))
}
