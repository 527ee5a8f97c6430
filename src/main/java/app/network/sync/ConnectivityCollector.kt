/*
 * Adds a listener to the holder's tracker from a producer scope. If it is the first listener,
 * tracking starts and the listener is sent the current state. It then suspends until the scope
 * closes and hands cleanup to TrackerCleanup.
 */
package app.network.sync

import app.common.TrackerCleanup
import app.logging.Logger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

object ConnectivityCollector {
    suspend fun collect(scope: ProducerScope<Any?>, holder: NetworkMonitorHolder) {
        val listener = StateCallback(holder, scope)
        val networkMonitor = holder.tracker
        synchronized(networkMonitor.lock) {
            // For a duplicate listener, add returns false, so neither the start nor the immediate
            // state delivery happens.
            if (networkMonitor.listeners.add(listener)) {
                // The first listener starts tracking
                if (networkMonitor.listeners.size == 1) {
                    networkMonitor.state = networkMonitor.getInitialState()
                    Logger.get()
                    networkMonitor.startTracking()
                }
                listener.onStateChanged(networkMonitor.state)
            }
        }
        scope.awaitClose(TrackerCleanup(holder, 4, listener))
    }
}
