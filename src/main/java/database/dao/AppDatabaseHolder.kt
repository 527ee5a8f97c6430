package database.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import app.zaldevik.volumee.data.AppDatabase_Impl
import app.sync.ClickActionMapper
import common.FlowSource
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionDbModel
import app.zaldevik.volumee.data.dbmodel.product.Product
import app.zaldevik.volumee.data.dbmodel.velnonix.SupportedPlayer
import database.jobs.deleteClickActionById
import database.jobs.fetchClickActions
import database.jobs.insertClickAction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import trigger.Action

/**
 * Two roles under one name, as the code uses it.
 *
 * The velnoNix DAO of AppDatabase (supported players): [appDatabase] is the database and
 * [insertAdapter] writes the rows.
 *
 * The repository over one DAO, built by the DI with `(dao, dispatcher)`: [appDatabase] is the DAO
 * (AppDatabase2 for click actions, ProductDao for products, the velnoNix AppDatabaseHolder), and
 * the database jobs (database/jobs) run its statements on [dispatcher].
 */
class AppDatabaseHolder : FlowSource {
    @JvmField
    val appDatabase: Any
    private val repositoryDispatcher: CoroutineDispatcher?

    @JvmField
    val insertAdapter = SupportedPlayerInsertAdapter()

    /** The velnoNix DAO of [appDatabase]. */
    constructor(appDatabase: AppDatabase_Impl) {
        this.appDatabase = appDatabase
        this.repositoryDispatcher = null
    }

    /** The repository over [dao]; its work runs on [dispatcher]. */
    constructor(dao: Any, dispatcher: CoroutineDispatcher) {
        this.appDatabase = dao
        this.repositoryDispatcher = dispatcher
    }

    /** The repository's dispatcher (the DAO role has none). */
    val dispatcher: CoroutineDispatcher
        get() = checkNotNull(repositoryDispatcher) { "A DAO has no dispatcher: use a repository" }

    /** Every stored click action (click-action repository). */
    suspend fun getClickActions(): List<Action> = withContext(dispatcher) { fetchClickActions() }

    /** Inserts the action, or replaces the stored one with its id (click-action repository). */
    suspend fun upsert(action: Action) {
        withContext(dispatcher) { insertClickAction(action) }
    }

    /** Deletes the click action with [id]; returns the number of rows deleted. */
    suspend fun deleteClickAction(id: Int): Int = withContext(dispatcher) { deleteClickActionById(id) as Int }

    /** Every stored click action, again after each change of clickActions (click-action repository). */
    fun observeClickActions(): Flow<List<Action>> {
        val dao = appDatabase as AppDatabase2
        val rows = createFlow(dao.db, false, arrayOf("clickActions"), ClickActionListQuery(dao, 1))
            as Flow<List<ClickActionDbModel>>
        return rows.map { models -> models.map { ClickActionMapper.toAction(it) } }
    }

    /** The product with [id] (null while there is none), again after each change of products. */
    fun observeProduct(id: String): Flow<Product?> {
        val dao = appDatabase as ProductDao
        return createFlow(dao.db, false, arrayOf("products"), ProductLookup(dao, id, 1)) as Flow<Product?>
    }

    /** The velnoNix repository as a source: the stored supported players ([velnoNixFlow]). */
    override fun observe(): Flow<List<SupportedPlayer>> = velnoNixFlow()

    /** The stored supported players, again after each change of velnoNix. */
    fun velnoNixFlow(): Flow<List<SupportedPlayer>> {
        val dao = appDatabase as AppDatabaseHolder
        return createFlow(dao.appDatabase as RoomDatabase, false, arrayOf("velnoNix"), AllQueryFactory(1))
            as Flow<List<SupportedPlayer>>
    }
}
