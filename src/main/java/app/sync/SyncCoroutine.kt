/*
 * Fetches on the manager's dispatcher. A SyncException becomes an ErrorResult, and every other
 * throwable becomes an EmptyResult. The result then goes to TransactionBlock inside a database
 * transaction.
 */
package app.sync

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

suspend fun syncCoroutine(manager: SyncManager): Any? {
    val result = try {
        withContext(manager.dispatcher) { manager.fetch() }

    } catch (e: SyncException) {
        ErrorResult(e.reason)

    } catch (e: CancellationException) {
        EmptyResult()

    } catch (e: Throwable) {
        Telemetry.get()
        EmptyResult()

    }
    return manager.database.runInTransaction(
        TransactionBlock(
            result,
            manager
        )
    )
}
