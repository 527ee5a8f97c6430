package app.pipeline

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Base of the billing use cases (product lookups, state writes, the pro check). A call with a
 * parameter runs [process] on [dispatcher]; a use case without one answers [execute] directly.
 * [applicationScope] is the scope that outlives the screens using the handler.
 */
abstract class BillingHandler(
    val dispatcher: CoroutineDispatcher,
    val applicationScope: CoroutineScope
) : provider.BillingHandler {

    /** The work of a use case that takes a parameter. */
    open suspend fun process(param: Any?): Any? =
        throw UnsupportedOperationException("${javaClass.name} takes no parameter")

    /** The work of a use case that takes no parameter. */
    open suspend fun execute(): Any? = execute(null)

    suspend fun execute(param: Any?): Any? = withContext(dispatcher) { process(param) }

    /** The one-shot handlers hold no subscription, so there is nothing to release. */
    override fun dispose() {
    }
}
