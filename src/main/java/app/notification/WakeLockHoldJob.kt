/*
 * Shows a click-action notification for one entry and keeps that entry as the service's
 * currentConfig for DISMISS_DELAY. Afterwards it clears the config, cancels notification 9853 and
 * drops the service's wake lock. When turnOnScreen is set and the screen is off, it first wakes
 * the display. If the screen is still not interactive, it holds a wake lock from applicationUtils
 * for the delay. The job reads and writes currentConfig and wakeLock on the shared service.
 */
package app.notification

import a8.a_2
import android.os.PowerManager
import android.util.Log
import app.power.AndroidSystemHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class WakeLockHoldJob(
    private val service: ActionNotificationController,
    private val entry: NotificationConfig
) : suspend (CoroutineScope) -> Unit {
    /** The launch form: the last argument is the unused completion. */
    constructor(service: ActionNotificationController, entry: NotificationConfig, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(service, entry)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (service.turnOnScreen && !service.applicationUtils.isScreenInteractive()) {
            val helper = service.applicationUtils as AndroidSystemHelper
            try {
                val manager = helper.app.getSystemService("power") as? PowerManager
                if (manager != null) {
                    // Full wake lock that wakes the screen; it is released right after acquiring
                    val lock = manager.newWakeLock(PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, "Volumee::FullWakeLock")
                    try {
                        // The lock is acquired with a 10 ms timeout and released at once in the
                        // finally block, so it only causes the wake-up and keeps nothing held. Any
                        // failure while waking is swallowed by the outer catch.
                        lock.acquire(10L)
                    } finally {
                        lock.release()
                    }
                }
            } catch (t: Throwable) {
                // Waking the screen is best effort
            }
        }
        service.notificationsManager.showClickActionNotification(entry)
        service.currentConfig = entry
        if (!service.applicationUtils.isScreenInteractive()) {
            // The lock is stored on the service and is given the same a_2.d(DISMISS_DELAY)
            // duration as the delay below.
            val wl = service.applicationUtils.acquireWakeLock(a_2.d(ActionNotificationController.DISMISS_DELAY))
            service.wakeLock = wl
        }
        delay(a_2.d(ActionNotificationController.DISMISS_DELAY))
        service.currentConfig = null
        service.notificationsManager.getNotificationManager().cancel(9853)
        // This step releases whatever lock service.wakeLock holds at this point. A
        // RuntimeException is caught, so the field is still cleared afterwards.
        service.wakeLock?.let { lock ->
            try {
                lock.release()
            } catch (e: RuntimeException) {
                Log.getStackTraceString(e)
            }
        }
        service.wakeLock = null
    }
}
