/*
 * Wraps a block over a raw SqlConnection as a suspend function over TransactionScope, so it can
 * serve as a transaction body.
 */
package app.database.transaction

import app.datastore.RawConnectionAccessor
import app.datastore.TransactionScope
import database.SqlConnection

class RawConnectionInvoker(
    private val block: (SqlConnection) -> Any?,
) {
    suspend operator fun invoke(connection: TransactionScope): Any? {
        // This throws ClassCastException unless the scope also implements RawConnectionAccessor.
        val rawConnection = (connection as RawConnectionAccessor).sqlConnection()
        return block(rawConnection)
    }
}
