package app.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow

/**
 * Base of the state sources a screen observes: [observeState] gives the flow, [scope] (a child of
 * the application scope, on [dispatcher]) runs the source's own work until [onCleared].
 */
abstract class ScopedViewModel(
    dispatcher: CoroutineDispatcher,
    applicationScope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(applicationScope.coroutineContext + Job(applicationScope.coroutineContext[Job]) + dispatcher)

    abstract suspend fun observeState(): Flow<*>

    open fun onCleared() {
        scope.cancel()
    }
}
