package database.operations

import androidx.room.RoomDatabase
import app.zaldevik.volumee.data.dbmodel.velnonix.SupportedPlayer
import database.dao.AppDatabaseHolder
import database.jobs.deleteVelnoNix
import database.jobs.insertVelnoNix
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The velnoNix writes of the supported-players screen as withContext blocks on the repository's
 * dispatcher (the last constructor argument is the unused completion of the launch form).
 */

/** Stores the given players (velnoNix rows). */
class InsertSupportedPlayersBlock(
    private val repository: AppDatabaseHolder,
    private val players: Array<SupportedPlayer>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        repository.insertVelnoNix(players)
}

/** Deletes the rows of the given package names. */
class DeleteSupportedPlayersBlock(
    private val repository: AppDatabaseHolder,
    private val packageNames: Array<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        repository.deleteVelnoNix(packageNames)
}

/** Deletes every velnoNix row; the result is the number of rows deleted. */
class DeleteAllSupportedPlayersBlock(
    private val repository: AppDatabaseHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val database = (repository.appDatabase as AppDatabaseHolder).appDatabase as RoomDatabase
        // Inside a Room transaction, so the velnoNix flows are told of the change when it ends.
        return database.runInTransaction<Int> {
            database.openHelper.writableDatabase.delete("velnoNix", null, null)
        }
    }
}
