/*
 * Runs when a sequence's waiting time ends. It dispatches the fully matched candidates, or resets
 * if none match, then releases any wake lock.
 */
package app.clicks.events

import android.util.Log
import kotlinx.coroutines.delay

class WakeLockReleaseJob(private val delayMillis: Long, private val manager: ScanManager) {
    suspend operator fun invoke() {
        delay(delayMillis)
        val m = manager
        if (m.getVisibleEntries().isEmpty()) {
            m.reset()
        } else {
            m.sendAll(m.getVisibleEntries())
        }
        val wakeLock = m.wakeLock
        if (wakeLock != null) {
            try {
                wakeLock.release()
            } catch (e: RuntimeException) {
                Log.getStackTraceString(e)
            }
        }
        m.wakeLock = null
    }
}
