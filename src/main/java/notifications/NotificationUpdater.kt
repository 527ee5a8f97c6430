package notifications

import app.notification2.NotificationHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine VolumeKeyControllerService runs while it lives: every change of the required
 * permissions (accessibility and notification access) updates the missing-permission
 * notification. The completion argument of the launch form is not used.
 */
class NotificationUpdater(
    private val notifications: NotificationHelper,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        notifications.permissionManager.permissionState.collect {
            notifications.updatePermissionNotification()
        }
    }
}
