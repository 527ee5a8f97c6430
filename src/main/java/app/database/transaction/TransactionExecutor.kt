/*
 * Runs a block on a raw SqlConnection, either directly or inside connection.perform in DEFERRED or
 * IMMEDIATE mode. In IMMEDIATE mode it calls checkpoint before and after the transaction, and
 * falls back to the database's cleanup whenever checkpoint returns false. DEFERRED mode skips both
 * checks and returns the result as is.
 */
package app.database.transaction

import app.database.core.TransactionConnection
import app.database.core.TransactionDatabase
import app.database.core.TransactionMode
import app.datastore.RawConnectionAccessor
import database.SqlConnection

class TransactionExecutor(
    private val useTransaction: Boolean,
    private val deferred: Boolean,
    private val database: TransactionDatabase,
    private val block: (SqlConnection) -> Any?,
) {
    suspend operator fun invoke(connection: TransactionConnection): Any? {
        if (!useTransaction) {
            val rawConn = (connection as RawConnectionAccessor).sqlConnection()
            return block(rawConn)
        }
        val mode = if (deferred) TransactionMode.DEFERRED else TransactionMode.IMMEDIATE
        if (!deferred) {
            val checkpointed = connection.checkpoint()
            if (!checkpointed) {
                // Before the transaction the fallback calls awaitCleanup; after the transaction it
                // calls finish instead.
                database.cleanup().awaitCleanup()
            }
        }
        val invoker = RawConnectionInvoker(block)
        val result = connection.perform(mode, invoker::invoke)
        return if (deferred) result else {
            val checkpointed = connection.checkpoint()
            if (!checkpointed) {
                database.cleanup().finish()
            }
            result
        }
    }
}
