/*
 * Loads the stored click actions through RoomSuspendHelper and turns each database model into an
 * action with ClickActionMapper, keeping the query's order.
 */
package database.jobs

import app.zaldevik.volumee.data.AppDatabase_Impl
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionDbModel
import app.sync.ClickActionMapper
import database.dao.AppDatabase2
import database.dao.AppDatabaseHolder
import database.dao.ClickActionListQuery
import database.room.RoomSuspendHelper

suspend fun AppDatabaseHolder.fetchClickActions() = (appDatabase as AppDatabase2).let { dao ->
    @Suppress("UNCHECKED_CAST")
    val models = RoomSuspendHelper.performSuspending(
        ClickActionListQuery(dao, 0), dao.db as AppDatabase_Impl, true, false
    ) as Iterable<ClickActionDbModel>
    // The unchecked cast checks only Iterable, so each element is checked as ClickActionDbModel
    // only when it is handed to the mapper.
    models.map { ClickActionMapper.toAction(it) }
}
