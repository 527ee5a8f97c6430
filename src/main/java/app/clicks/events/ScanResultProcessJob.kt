/*
 * Handles one detected click. It cancels any pending timeout, records the click and narrows the
 * candidates using the gap since the previous click. It then either resets, dispatches fully
 * matched actions at once, or starts a timeout.
 */
package app.clicks.events

import android.os.SystemClock
import app.filters.ScanResultPredicate
import app.power.AndroidSystemHelper
import app.press.PressResolver
import com.google.android.gms.internal.measurement.J1_2
import kotlinx.coroutines.launch
import trigger.ClickType

class ScanResultProcessJob(private val manager: ScanManager, private val result: ClickType, private val settings: PressResolver) {
    suspend operator fun invoke() {
        val m = manager
        // A new click supersedes any pending timeout.
        m.jobs.forEach { it.cancel() }
        m.jobs.clear()
        // An empty history means this is the first click of a sequence, so this step runs before
        // the click is recorded.
        if (m.history.isEmpty()) {
            J1_2.H(m.scanResults, m.pendingScans)
        }
        val now = SystemClock.elapsedRealtime()
        m.history.add(ClickTypeWithTime(result, now))
        m.activeScans.add(settings)
        val history = m.history
        // The previous click is second from last. With clicks at 1000 and 1350 ms, delta is 350.
        // For a first click, prev is null and delta stays 0.
        val prev = history.getOrNull(history.size - 2)
        var delta = 0L
        if (prev != null) {
            val last = history.lastOrNull()
            if (last != null) {
                delta = last.detectionTime - prev.detectionTime
            }
        }
        m.scanResults.retainAll(ScanResultPredicate(m, delta))
        // No candidate fits this click sequence, so the sequence ends without dispatching.
        if (m.scanResults.isEmpty()) {
            m.reset()
            return
        }
        // If every remaining candidate is fully matched, no longer sequence can still be pending,
        // so dispatch without waiting.
        if (m.scanResults.size == m.getVisibleEntries().size) {
            m.sendAll(m.getVisibleEntries())
            return
        }
        // Wait as long as the slowest candidate that is not yet fully matched.
        val maxWait = m.scanResults.filter { !ScanManager.allMatch(it, m.getPendingKeys()) }.maxByOrNull { it.getMaxWaitingTime() }
        if (maxWait != null) {
            val max = maxWait.getMaxWaitingTime()
            // The wake lock is held for max ms only when adaptiveEnabled is set. The job is added
            // to jobs so the next click cancels it.
            if (m.adaptiveEnabled) {
                m.wakeLock = (m.applicationUtils as AndroidSystemHelper).acquireWakeLock(max)
            }
            val job = m.scope.launch {
                WakeLockReleaseJob(max, m).invoke()
            }
            m.jobs.add(job)
        }
    }
}
