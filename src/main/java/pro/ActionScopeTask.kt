package pro

import app.compose.state.FlowCollectorAdapter
import app.io.scope.ActionScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the pro-version observer: every pro state from the data source goes to ActionScope through
 * the shared collector's case 12 (sets enabled, refreshes the tile on a change).
 */
class ActionScopeTask(private val observer: ActionScope) : suspend (CoroutineScope) -> Unit {
    /** The launch form: the last argument is the unused completion. */
    constructor(observer: ActionScope, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(observer)

    override suspend fun invoke(scope: CoroutineScope) {
        observer.dataSource.asFlow().collect(FlowCollectorAdapter(12, observer))
    }
}
