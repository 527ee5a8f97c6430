package app.onboarding

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

internal class LifecycleFlowCollector(
    private val lifecycle: Lifecycle,
    private val onResult: (Any?) -> Unit,
) {
    /**
     * Suspends until the lifecycle flow ends, passing each emitted value to onResult on the main
     * thread.
     */
    suspend fun collectEvents() {
        channelFlow<Any?> {
            observeLifecycle(lifecycle)
        }.flowOn(Dispatchers.Main.immediate).collect { onResult(it) }
    }
}
