package database.jobs

import app.zaldevik.volumee.data.AppDatabase_Impl
import database.dao.AppDatabaseHolder
import database.dao.ProductDao
import database.dao.ProductLookup
import database.room.RoomSuspendHelper

suspend fun AppDatabaseHolder.findByName(packageName: String): Any? {
    val dao = appDatabase as ProductDao
    // The result comes back untyped, so callers must cast it themselves.
    return RoomSuspendHelper.performSuspending(
        ProductLookup(dao, packageName, 0), dao.db as AppDatabase_Impl, true, false
    )
}
