package permissions

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.zaldevik.volumee.services.VolumeKeyAccessibilityService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import prefs.PreferenceManager

/**
 * The accesses the app needs: the accessibility service (volume keys), notification-listener
 * access (other apps' media sessions), the battery-optimisation exemption and app notifications.
 * [permissionState] holds whether both required accesses are granted; [recheck] refreshes it.
 */
class PermissionManager(
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
    @JvmField val preferences: PreferenceManager,
    @JvmField val dispatcher: CoroutineDispatcher
) {
    private val requiredGranted = MutableStateFlow(false)

    /** Whether accessibility and notification-listener access are both granted. */
    val permissionState: StateFlow<Boolean> get() = requiredGranted

    /** Notification-listener access as last checked: media sessions of other apps need it. */
    @JvmField
    var permissionGranted: Boolean = false

    init {
        recheck()
    }

    fun isAccessibilityEnabled(): Boolean {
        val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
            ?: return false
        val service = ComponentName(context, VolumeKeyAccessibilityService::class.java)
        return enabled.split(':').any { ComponentName.unflattenFromString(it) == service }
    }

    fun isNotificationEnabled(): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    fun hasRequiredPermissions(): Boolean = isAccessibilityEnabled() && isNotificationEnabled()

    /** Whether the app is exempt from battery optimisations, so it keeps working in background. */
    fun isBackgroundAllowed(): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    /** App notifications are on and the channel [channelId] is not blocked. */
    fun isChannelEnabled(channelId: String): Boolean {
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
        val channel = manager.getNotificationChannel(channelId) ?: return true
        return channel.importance != NotificationManagerCompat.IMPORTANCE_NONE
    }

    fun isNotificationChannelEnabled(channelId: String): Boolean = isChannelEnabled(channelId)

    fun checkPermissions() {
        recheck()
    }

    fun recheck() {
        permissionGranted = isNotificationEnabled()
        requiredGranted.value = hasRequiredPermissions()
    }

    companion object {
        @JvmStatic
        fun hasRequiredPermissions(manager: PermissionManager): Boolean = manager.hasRequiredPermissions()

        /** Whether the app may post notifications at all (POST_NOTIFICATIONS on API 33+). */
        @JvmStatic
        fun isNotificationsEnabled(manager: PermissionManager): Boolean =
            NotificationManagerCompat.from(manager.context).areNotificationsEnabled()
    }
}
