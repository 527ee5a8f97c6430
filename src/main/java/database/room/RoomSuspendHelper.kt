package database.room

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import androidx.room.util.performSuspending as roomPerformSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The database jobs' entry to Room: runs [block] on a connection of [db].
 */
object RoomSuspendHelper {
    suspend fun performSuspending(
        block: (SQLiteConnection) -> Any?,
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
    ): Any? = roomPerformSuspending(db, isReadOnly, inTransaction, block)

    /**
     * Runs [block], a suspending call in its compiled form (it takes the continuation and may
     * return COROUTINE_SUSPENDED), inside one transaction of [db].
     */
    suspend fun performInTransaction(db: RoomDatabase, block: (Continuation<Any?>) -> Any?): Any? =
        db.withTransaction { suspendCoroutineUninterceptedOrReturn<Any?> { block(it) } }
}
