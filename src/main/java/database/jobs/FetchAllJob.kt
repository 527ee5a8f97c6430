/*
 * Runs an AllQueryFactory built with the argument 1 through RoomSuspendHelper and returns the
 * untyped result.
 */
package database.jobs

import app.zaldevik.volumee.data.AppDatabase_Impl
import database.dao.AllQueryFactory
import database.dao.AppDatabaseHolder
import database.room.RoomSuspendHelper

suspend fun AppDatabaseHolder.fetchAll(): Any? {
    val dao = appDatabase as AppDatabaseHolder
    return RoomSuspendHelper.performSuspending(
        AllQueryFactory(1), dao.appDatabase as AppDatabase_Impl, false, true
    )
}
