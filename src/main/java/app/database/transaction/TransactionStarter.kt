/*
 * Builds a TransactionExecutor and hands its invoke to database.withTransaction, returning
 * whatever the block returned.
 */
package app.database.transaction

import app.database.core.TransactionDatabase
import database.SqlConnection
import kotlinx.coroutines.CoroutineScope

class TransactionStarter(
    private val database: TransactionDatabase,
    private val exclusive: Boolean,
    private val useTransaction: Boolean,
    private val block: (SqlConnection) -> Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // The exclusive flag fills both the executor's deferred flag and the first argument of
        // withTransaction.
        val executor = TransactionExecutor(useTransaction, exclusive, database, block)
        val connectionBlock = executor::invoke
        return database.withTransaction(exclusive, connectionBlock)
    }
}
