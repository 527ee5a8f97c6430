/*
 * Sets a click action's active flag by key via a ClickActionActiveUpdater run through
 * RoomSuspendHelper.
 */
package database.jobs

import app.zaldevik.volumee.data.AppDatabase_Impl
import database.dao.AppDatabase2
import database.dao.AppDatabaseHolder
import database.dao.ClickActionActiveUpdater
import database.room.RoomSuspendHelper

suspend fun AppDatabaseHolder.setClickActionActive(key: Int, active: Boolean): Any? {
    val dao = appDatabase as AppDatabase2
    // The current time is read once, when this function runs, and passed to the updater with the
    // key and flag.
    return RoomSuspendHelper.performSuspending(
        ClickActionActiveUpdater(key, System.currentTimeMillis(), active),
        dao.db as AppDatabase_Impl, false, true
    )
}
