package domain

import analytics.Analytics
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import app.billing.ProVersionChecker
import app.notification2.NotificationHelper
import app.zaldevik.volumee.R
import app.zaldevik.volumee.ui.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sources.PreferenceSource

/**
 * Tells the user when the pro version becomes active or expires (notification 9848 on the
 * maintenance channel), and keeps the "pro_version_active" user property in step. Started by
 * AppBilling when the app goes to the background; one observation runs at a time. The state known
 * when it starts is the baseline, so only a later change is announced.
 */
class ShowNotificationOnPurchaseStateChangeUseCase(
    private val scope: CoroutineScope,
    private val proVersionChecker: ProVersionChecker,
    private val proVersionSource: PreferenceSource,
    val notificationsManager: NotificationHelper,
    val analytics: Analytics
) {
    private var job: Job? = null

    operator fun invoke() {
        if (job?.isActive == true) return
        job = scope.launch {
            var lastState = proVersionChecker.execute() == true
            proVersionSource.asFlow().collect { value ->
                val active = value as Boolean
                // Notify only when the pro status changes
                if (lastState != active) {
                    lastState = active
                    showNotification(active)
                }
                analytics.firebaseAnalytics.setUserProperty("pro_version_active", active.toString())
            }
        }
    }

    private fun showNotification(active: Boolean) {
        notificationsManager.createMainChannel()
        val context = notificationsManager.context
        val intent = PendingIntent.getActivity(
            context, 0, Intent(context, SplashActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val largeIcon: android.graphics.Bitmap? = context.getDrawable(
            if (active) R.drawable.ic_pro_purchased else R.drawable.ic_pro_expired
        )?.toBitmap()
        val title = context.getString(
            if (active) R.string.pro_purchased_notification_title else R.string.pro_expired_notification_title
        )
        val text = context.getString(
            if (active) R.string.pro_purchased_notification_text else R.string.pro_expired_notification_text
        )
        val notification = NotificationCompat.Builder(context, "MaintenanceChannel")
            .setSmallIcon(R.drawable.ic_launcher_vector)
            .setLargeIcon(largeIcon)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(intent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)
            .build()
        // Both notifications use id 9848, so a newer status replaces the older one.
        notificationsManager.getNotificationManager().notify(9848, notification)
        analytics.logEvent(
            if (active) "show_pro_purchased_notification" else "show_pro_expired_notification", null
        )
    }
}
