package mainusecases

import app.player.status.AppStatus
import app.player.status.PlaybackStatusCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import permissions.PermissionManager
import prefs.PreferenceManager

/**
 * The app status the dashboard shows: DISABLED while the service is off, MISSING_PERMISSIONS while
 * the accessibility service or the notification access is missing, else ENABLED. The access rows
 * are greyed out while the service is off.
 */
class PermissionsUseCase(
    @JvmField val permissionManager: PermissionManager,
    @JvmField val preferences: PreferenceManager,
) : MainUseCase() {

    fun execute(): AppStatus {
        val accessibility = permissionManager.isAccessibilityEnabled()
        val notifications = permissionManager.isNotificationEnabled()
        val serviceOn = preferences.isServiceEnabled()
        val status = when {
            !serviceOn -> PlaybackStatusCode.DISABLED
            accessibility && notifications -> PlaybackStatusCode.ENABLED
            else -> PlaybackStatusCode.MISSING_PERMISSIONS
        }
        return AppStatus(status, accessibility, notifications, !serviceOn, !serviceOn)
    }

    /**
     * The status again whenever the accesses are checked anew or the service switch is saved (the
     * dashboard's switch, the tile or the intro).
     */
    fun observe(): Flow<AppStatus> =
        merge(permissionManager.permissionState, preferences.updates.filter { it == "MainServiceActive" }).map { execute() }
}
