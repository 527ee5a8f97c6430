package app.zaldevik.volumee.services

import android.content.Intent
import android.os.SystemClock
import android.service.notification.StatusBarNotification
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.power.AndroidSystemHelper
import app.power.ApplicationUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import permissions.PermissionManager
import support.InstalledMusicPlayers
import support.MediaSessionMonitor
import support.NotificationListenerBase
import support.SessionRefreshAction
import support.notificationSignalJob
import kotlin.time.Duration.Companion.seconds

/**
 * The notification listener the user grants access to. That access lets MediaSessionMonitor read
 * other apps' media sessions (getActiveSessions is asked on behalf of this component), and the
 * players' posted notifications are kept for the like/unlike and hide-from-playlist actions.
 * Every posted or removed notification refreshes the sessions, at most once per REFRESH_INTERVAL.
 */
class MyNotificationListener : NotificationListenerBase() {
    lateinit var mediaSessionManager: MediaSessionMonitor
    lateinit var permissionManager: PermissionManager
    lateinit var applicationUtils: ApplicationUtils
    lateinit var dispatcher: CoroutineDispatcher

    /** Emits when the posted notifications change. */
    val notificationSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val scope by lazy { SessionRefreshAction(this, 1).invoke() as CoroutineScope }

    override fun onListenerConnected() {
        super.onListenerConnected()
        permissionManager.recheck()
        updateSupportedPackages()
        updatePostedNotifications()
        scope.launch(block = notificationSignalJob(this))
        refreshSessions()
        // With the access now granted, a running key service starts following the active sessions.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("START_MEDIA_SESSION_MANAGER"))
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        synchronized(lock2) { lastPostedNotifications.clear() }
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        updatePostedNotifications()
        notificationSignal.tryEmit(Unit)
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        updatePostedNotifications()
        notificationSignal.tryEmit(Unit)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /** Re-reads the active media sessions into the monitor. */
    fun refreshSessions() {
        updateSupportedPackages()
        SessionRefreshAction(this, 0).invoke()
    }

    private fun updatePostedNotifications() {
        val posted = try {
            activeNotifications?.toList()
        } catch (e: RuntimeException) {
            // Not connected (any more): nothing can be read.
            null
        } ?: return
        synchronized(lock2) {
            lastPostedNotifications.clear()
            lastPostedNotifications.addAll(posted)
        }
    }

    private fun updateSupportedPackages() {
        val current = installedPlayers
        val now = SystemClock.elapsedRealtime()
        if (current == null || now - current.updatedTime > PACKAGES_MAX_AGE_MS) {
            installedPlayers = InstalledMusicPlayers(applicationUtils.getMediaPackages(true), now)
        }
    }

    companion object {
        /** Minimum pause between two session refreshes caused by notifications. */
        val REFRESH_INTERVAL = 1.seconds

        private const val PACKAGES_MAX_AGE_MS = 60 * 60 * 1000L

        /** Guards lastPostedNotifications. */
        @JvmField
        val lock2 = Any()

        /** The notifications posted at the last change, as the listener saw them. */
        @JvmField
        val lastPostedNotifications: MutableList<StatusBarNotification?> = ArrayList()

        @Volatile
        private var installedPlayers: InstalledMusicPlayers? = null

        /**
         * The media players whose sessions are followed, the known players first (MediaSessionMonitor
         * ranks sessions by this order).
         */
        @JvmStatic
        fun supportedPackages(): ArrayList<String> {
            val packages = ArrayList(AndroidSystemHelper.MUSIC_PACKAGES)
            installedPlayers?.packageNames?.forEach { if (it !in packages) packages.add(it as String) }
            return packages
        }
    }
}
