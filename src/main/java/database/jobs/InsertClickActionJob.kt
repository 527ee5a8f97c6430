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

suspend fun AppDatabaseHolder.insertClickAction(clickAction: Action) {
    val dao = appDatabase as AppDatabase2
    // Each trigger becomes one click type in the same order, so an action with no triggers stores
    // an empty click list.
    val clicks = clickAction.triggers.map {
        // This when is used as a value, so it must be exhaustive, and a new trigger kind needs its
        // own branch before this compiles.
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
