/*
 * Looks up a product by package name with a ProductLookup run through RoomSuspendHelper; the
 * result comes back untyped, so callers must cast it, and FindByNameJob runs no query until its
 * block is invoked.
 */
package database.jobs

import app.zaldevik.volumee.data.AppDatabase_Impl
import database.dao.AppDatabaseHolder
import database.dao.ProductDao
import database.dao.ProductLookup
import database.room.RoomSuspendHelper
import kotlinx.coroutines.CoroutineScope

suspend fun AppDatabaseHolder.findByName(packageName: String): Any? {
    // Unlike the delete jobs, the Room database here is read from the ProductDao's db property.
    val dao = appDatabase as ProductDao
    return RoomSuspendHelper.performSuspending(
        ProductLookup(dao, packageName, 0), dao.db as AppDatabase_Impl, true, false
    )
}

/** The lookup as a block for withContext(repository.dispatcher, ...), as the billing code runs it. */
fun FindByNameJob(repository: AppDatabaseHolder, packageName: String): suspend CoroutineScope.() -> Any? =
    { repository.findByName(packageName) }
