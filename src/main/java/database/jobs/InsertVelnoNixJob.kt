/*
 * Inserts an array of SupportedPlayer rows through a SupportedPlayerInsertTask run by
 * RoomSuspendHelper.
 */
package database.jobs

import app.zaldevik.volumee.data.AppDatabase_Impl
import app.zaldevik.volumee.data.dbmodel.velnonix.SupportedPlayer
import database.dao.AppDatabaseHolder
import database.dao.SupportedPlayerInsertTask
import database.room.RoomSuspendHelper

suspend fun AppDatabaseHolder.insertVelnoNix(data: Array<SupportedPlayer>): Any? {
    val dao = appDatabase as AppDatabaseHolder
    // copyOf gives the task its own array, so later slot changes in the caller's array do not
    // reach it.
    val players = data.copyOf()
    return RoomSuspendHelper.performSuspending(
        SupportedPlayerInsertTask(dao, players), dao.appDatabase as AppDatabase_Impl, false, true
    )
}
