package database.jobs

import app.zaldevik.volumee.data.AppDatabase_Impl
import app.zaldevik.volumee.data.dbmodel.product.ProductState
import database.dao.AppDatabaseHolder
import database.dao.ProductDao
import database.dao.TaskDispatcher
import database.room.RoomSuspendHelper

suspend fun AppDatabaseHolder.updateProductState(packageName: String, state: ProductState): Any? {
    val dao = appDatabase as ProductDao
    // Only the state's desc is passed on with the package name.
    val desc = state.desc
    return RoomSuspendHelper.performSuspending(
        TaskDispatcher(desc, 1, packageName), dao.db as AppDatabase_Impl, false, true
    )
}
