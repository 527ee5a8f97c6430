package database.room

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending as roomPerformSuspending
import androidx.sqlite.SQLiteConnection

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
}
