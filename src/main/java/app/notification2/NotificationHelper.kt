/*
 * Builds and posts the app's notifications, and on API 26 and up registers the channel each one
 * uses just before building it. The system NotificationManager is reached through
 * getNotificationManager. Construction registers PermissionChannel. showClickActionNotification
 * posts to ClickActionsChannel under id 9853, and buildMainNotification returns a MainChannel
 * notification without posting it. updatePermissionNotification posts or cancels a
 * MaintenanceChannel notification under id 9847, depending on PermissionManager, and logs an
 * analytics event whenever it posts.
 */
package app.notification2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import analytics.Analytics
import app.zaldevik.volumee.R
import app.zaldevik.volumee.ui.SplashActivity
import app.notification.NotificationConfig
import permissions.PermissionManager
import app.state.WorkerTask
import com.google.android.gms.internal.measurement.J1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import y.s_2

class NotificationHelper(
    val analytics: Analytics,
    val permissionManager: PermissionManager,
    @JvmField val context: Context
) {

    @JvmField var scope: CoroutineScope? = null

    val notificationManagerLazy: Lazy<Any?> = s_2.t(WorkerTask(9, this))

    /**
     * This runs on construction, so on API 26+ PermissionChannel exists as soon as a helper does,
     * and notificationManagerLazy is read for the first time here.
     */
    init {
        createPermissionChannel()
    }

    fun createPermissionChannel() {
        // Channels exist only from API 26 (O). Older releases have nothing to register and take
        // these settings from each builder instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val string = context.getString(R.string.permission_channel_name)
        val string2 = context.getString(R.string.permission_channel_description)

        val channel = NotificationChannel("PermissionChannel", string, NotificationManager.IMPORTANCE_HIGH)
        channel.description = string2
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setShowBadge(true)

        val manager = getNotificationManager()
        manager.createNotificationChannel(channel)
    }

    /**
     * The lazy value is cast, so anything other than a NotificationManager fails here with
     * ClassCastException.
     */
    fun getNotificationManager(): NotificationManager {
        return notificationManagerLazy.value as NotificationManager
    }

    /**
     * Registers MaintenanceChannel, the channel updatePermissionNotification posts to; on API 26+
     * it must exist before that post.
     */
    fun createMainChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val string = context.getString(R.string.maintenance_channel_name)

        val channel = NotificationChannel("MaintenanceChannel", string, NotificationManager.IMPORTANCE_HIGH)
        channel.enableLights(true)
        channel.enableVibration(true)

        val manager = getNotificationManager()
        manager.createNotificationChannel(channel)
    }

    /**
     * Registers a silent channel with no vibration, then posts one high-priority notification that
     * opens the launcher activity of config.packageName. The id 9853 is fixed, so each call
     * replaces the previous click-action notification.
     */
    fun showClickActionNotification(config: NotificationConfig) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val string = context.getString(R.string.click_actions_channel_name)

            val channel = NotificationChannel("ClickActionsChannel", string, NotificationManager.IMPORTANCE_HIGH)
            channel.setSound(null, null)
            channel.enableVibration(false)
            // A single zero-delay entry: no vibration, as the builder gives below API 26.
            channel.vibrationPattern = longArrayOf(0L)
            channel.setShowBadge(false)

            val manager = getNotificationManager()
            manager.createNotificationChannel(channel)
        }

        // getLaunchIntentForPackage returns null for a package with no launcher entry, and then no
        // content intent is set.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(config.packageName)
        val pendingIntent = launchIntent?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) }

        val builder = NotificationCompat.Builder(context, "ClickActionsChannel").apply {
            setSmallIcon(config.smallIcon)

            setLargeIcon(config.largeIcon)
            setContentTitle(config.title)
            setContentText(config.text)
            setContentIntent(pendingIntent)
            setPriority(NotificationCompat.PRIORITY_HIGH)

            // From API 26 the channel decides vibration, so the builder's pattern matters only on
            // older releases.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                setVibrate(longArrayOf(0L))
            }

            // No sound: the default stream, with a notification's sonification attributes.
            setSound(null)

            setShowWhen(false)
            setColor(context.getColor(R.color.notification_color))
            setAutoCancel(true)
        }

        val notification = builder.build()
        getNotificationManager().notify(9853, notification)
    }

    /**
     * Builds, but does not post, a minimum-priority MainChannel notification whose tap opens
     * SplashActivity.
     */
    fun buildMainNotification(): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val string = context.getString(R.string.main_channel_name)

            val channel = NotificationChannel("MainChannel", string, NotificationManager.IMPORTANCE_MIN)
            channel.enableLights(false)
            channel.setShowBadge(false)

            val manager = getNotificationManager()
            manager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(context, "MainChannel").apply {
            setSmallIcon(R.drawable.ic_notification_small)

            setContentText(context.getString(R.string.main_notification_description))
            setContentIntent(splashPendingIntent())
            setLocalOnly(true)
            setPriority(NotificationCompat.PRIORITY_MIN)

            // The per-channel settings screen exists only on API 26+, so older releases get no
            // intent and no settings action.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS").apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    putExtra("android.provider.extra.CHANNEL_ID", "MainChannel")
                }
            } else null

            val pendingIntent = if (intent != null) {
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            } else null

            if (pendingIntent != null) {
                val string2 = context.getString(R.string.main_notification_settings)
                addAction(R.drawable.ic_settings, string2, pendingIntent)
            }

            setShowWhen(false)

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                setContentTitle(context.getString(R.string.main_notification_title))
            }
        }

        return builder.build()
    }

    // Opens the splash screen.
    private fun splashPendingIntent(): PendingIntent? {
        val intent = Intent(context, SplashActivity::class.java)
        // Request code 0 with an equal intent makes this and intent1 in
        // updatePermissionNotification resolve to the same PendingIntent.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Checks permissions and, if any are missing, waits 10,000 ms once and then checks again, so a
     * grant within those 10 seconds cancels the reminder instead of posting it.
     */
    suspend fun updatePermissionNotification() {
        if (!permissionManager.hasRequiredPermissions()) {
            delay(10000)
        }

        val isGranted = permissionManager.hasRequiredPermissions()

        if (isGranted) {
            // Cancelling id 9847 removes the reminder posted below, and does nothing if none is
            // showing.
            getNotificationManager().cancel(9847)
        } else {
            // The channel is registered first because on API 26+ a notification posted to an
            // unregistered channel is not shown.
            createMainChannel()

            val intent1 = PendingIntent.getActivity(
                context,
                0,
                Intent(context, SplashActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )

            val drawable = context.getDrawable(R.drawable.ic_concept)
            // If the drawable can't be loaded, largeIcon stays null and the notification has no
            // large icon.
            val largeIcon = if (drawable != null) {
                J1_2.j(drawable)
            } else null

            val builder = NotificationCompat.Builder(context, "MaintenanceChannel").apply {
                setSmallIcon(R.drawable.ic_notification_small)
                setLargeIcon(largeIcon)
                setContentTitle(context.getString(R.string.permission_notification_title))
                setContentText(context.getString(R.string.permission_notification_description))
                setContentIntent(intent1)

                // BigTextStyle repeats the description so that it shows in full when the
                // notification is expanded, instead of being cut to one line.
                val style = NotificationCompat.BigTextStyle()
                style.bigText(context.getString(R.string.permission_notification_description))
                setStyle(style)

                setPriority(NotificationCompat.PRIORITY_HIGH)
                // DEFAULT_ALL applies the default sound, vibration and lights; from API 26 the
                // channel settings govern these instead.
                setDefaults(NotificationCompat.DEFAULT_ALL)
                setShowWhen(true)
            }

            val notification = builder.build()
            // This uses the same id as the cancel above, so repeated calls replace one reminder
            // instead of stacking several.
            getNotificationManager().notify(9847, notification)

            val isAccessibilityEnabled = permissionManager.isAccessibilityEnabled()
            val isNotificationEnabled = permissionManager.isNotificationEnabled()

            val params = Bundle().apply {
                putString("accessibility_access", isAccessibilityEnabled.toString())
                putString("notification_access", isNotificationEnabled.toString())
            }

            // The event is logged only when the reminder is posted, not when it is cancelled.
            analytics.logEvent("show_missing_permissions_notification", params)
        }
    }
}
