/*
 * Turns a Lifecycle's events into a flow passed to onResult; collectEvents suspends until
 * ON_DESTROY closes the channel or the caller is cancelled. The producer, which adds and removes
 * the observer, runs on Dispatchers.Main.immediate; onResult runs in the collector's context.
 */
package app.onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

internal class LifecycleFlowCollector(
    private val lifecycle: Lifecycle,
    private val onResult: (Any?) -> Unit,
) {
    suspend fun collectEvents() {
        channelFlow<Any?> {
            observeLifecycle(lifecycle)
        }.flowOn(Dispatchers.Main.immediate).collect { onResult(it) }
    }
}

/** Sends each event of the lifecycle until it is destroyed, which ends the flow. */
private suspend fun ProducerScope<Any?>.observeLifecycle(lifecycle: Lifecycle) {
    val observer = LifecycleEventObserver { _, event ->
        trySend(event)
        if (event == Lifecycle.Event.ON_DESTROY) {
            close()
        }
    }
    lifecycle.addObserver(observer)
    // Suspends until close() or cancellation, then unregisters the observer.
    awaitClose { lifecycle.removeObserver(observer) }
}
