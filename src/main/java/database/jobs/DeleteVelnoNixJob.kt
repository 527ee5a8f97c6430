/*
 * Builds a DELETE statement with one bound parameter per package name and runs it through
 * RoomSuspendHelper, passing the names as the values to bind.
 */
package database.jobs

import app.zaldevik.volumee.data.AppDatabase_Impl
import database.dao.AppDatabaseHolder
import database.dao.SupportedPlayerDeleteTask
import database.room.RoomSuspendHelper

suspend fun AppDatabaseHolder.deleteVelnoNix(data: Array<String>): Any? {
    val dao = appDatabase as AppDatabaseHolder
    val packageNames = data.toList()
    // One "?" placeholder per package name
    val builder = StringBuilder("DELETE FROM velnoNix WHERE packageName IN (")
    val size = packageNames.size
    for (i in 0 until size) {
        builder.append("?")
        // Commas go only between placeholders, so three names give IN (?,?,?) and an empty array
        // leaves IN ().
        if (i < size - 1) {
            builder.append(",")
        }
    }
    val sql = builder.append(")").toString()
    return RoomSuspendHelper.performSuspending(
        SupportedPlayerDeleteTask(sql, packageNames), dao.appDatabase as AppDatabase_Impl, false, true
    )
}
