/*
 * Runs a work request through SyncConstants.runWork with the request's start value. Before that,
 * when the config asks for foreground running, BackgroundWork runs on the dispatcher built from
 * the main-thread executor.
 */
package app.sync

import android.os.Build
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun scheduleCoroutine(
    manager: SyncManager,
    request: WorkRequest,
    scheduler: Scheduler
): Any? {
    val workConfig = manager.config
    with(workConfig) {
        // The test reads 31 > SDK_INT, so the foreground step runs only on API level 30 and below.
        if (
            runInForeground
            &&
            31
            >
            Build
                .VERSION
                .SDK_INT
        ) {
            withContext(
                manager.executors.mainThreadExecutor.asCoroutineDispatcher(),
                BackgroundWork(
                    request,
                    this,
                    scheduler,
                    manager.options
                )
            )
        }
    }
    Telemetry.get()
    return SyncConstants.runWork(
        request.start(),
        request
    )
}
