package app.list

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * HeaderedListAdapter.emitUserEvent's body: hands a user event from the list on to the adapter's
 * updates channel, where the fragment collects it. The last constructor argument is the unused
 * completion of the launch form.
 */
class AsyncBlock(private val adapter: HeaderedListAdapter, private val value: Any?) : suspend (CoroutineScope) -> Unit {
    constructor(adapter: HeaderedListAdapter, value: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(adapter, value)

    override suspend fun invoke(scope: CoroutineScope) {
        adapter.updates.send(value)
    }
}
