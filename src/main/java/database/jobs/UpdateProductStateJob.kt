/*
 * Changes a product's stored state by package name via a ProductStateUpdateTask run through
 * RoomSuspendHelper; UpdateProductStateJob defers the same call until its block runs.
 */
package database.jobs

import app.zaldevik.volumee.data.AppDatabase_Impl
import app.zaldevik.volumee.data.dbmodel.product.ProductState
import database.dao.AppDatabaseHolder
import database.dao.ProductDao
import database.dao.ProductStateUpdateTask
import database.room.RoomSuspendHelper
import kotlinx.coroutines.CoroutineScope

suspend fun AppDatabaseHolder.updateProductState(packageName: String, state: ProductState): Any? {
    val dao = appDatabase as ProductDao
    // Only the state's desc value goes to the task, and it is passed before the package name, the
    // reverse of this function's parameter order.
    val desc = state.desc
    return RoomSuspendHelper.performSuspending(
        ProductStateUpdateTask(desc, packageName), dao.db as AppDatabase_Impl, false, true
    )
}

/** The update as a block for withContext(repository.dispatcher, ...), as the billing code runs it. */
fun UpdateProductStateJob(repository: AppDatabaseHolder, packageName: String, state: ProductState): suspend CoroutineScope.() -> Any? =
    { repository.updateProductState(packageName, state) }
