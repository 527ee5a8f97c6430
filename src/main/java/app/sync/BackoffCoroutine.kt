package app.sync

import kotlinx.coroutines.delay

/**
 * Attempt 3 waits 90000 ms unless the cap is lower; attempt 0 doesn't wait.
 */
suspend fun backoffCoroutine(attempt: Long): Boolean {
    Telemetry.get()
    // Waits 30 s per attempt, capped at the maximum delay
    delay(
        minOf(
            attempt * 30000,
            UnfinishedWorkConstants.maxDelayMillis
        )
    )
    return true
}
