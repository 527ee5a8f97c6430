/*
 * Inserts one Product via a ProductInsertTask run through RoomSuspendHelper; InsertProductsJob
 * only builds a block, and nothing is written until that block runs.
 */
package database.jobs

import app.zaldevik.volumee.data.AppDatabase_Impl
import app.zaldevik.volumee.data.dbmodel.product.Product
import database.dao.AppDatabaseHolder
import database.dao.ProductDao
import database.dao.ProductInsertTask
import database.room.RoomSuspendHelper
import kotlinx.coroutines.CoroutineScope

suspend fun AppDatabaseHolder.insertProducts(data: Product): Any? {
    val dao = appDatabase as ProductDao
    // ProductInsertTask takes an array, so the single product is wrapped in a one-element array.
    val products = arrayOf(data)
    return RoomSuspendHelper.performSuspending(
        ProductInsertTask(dao, products), dao.db as AppDatabase_Impl, false, true
    )
}

/** The insert as a block for withContext(repository.dispatcher, ...), as the billing code runs it. */
fun InsertProductsJob(repository: AppDatabaseHolder, data: Product): suspend CoroutineScope.() -> Any? =
    { repository.insertProducts(data) }
