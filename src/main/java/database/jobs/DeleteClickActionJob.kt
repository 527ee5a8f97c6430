/*
 * Deletes one click action by its integer key, running a ClickActionDeleteTask through
 * RoomSuspendHelper against the holder's database and returning that helper's untyped result.
 */
package database.jobs

import app.zaldevik.volumee.data.AppDatabase_Impl
import database.dao.AppDatabase2
import database.dao.AppDatabaseHolder
import database.dao.ClickActionDeleteTask
import database.room.RoomSuspendHelper

suspend fun AppDatabaseHolder.deleteClickActionById(key: Int): Any? {
    val dao = appDatabase as AppDatabase2
    return RoomSuspendHelper.performSuspending(
        ClickActionDeleteTask(key), dao.db as AppDatabase_Impl, false, true
    )
}
