/*
 * Holds the shared state for action notifications that SessionListener and NotificationUpdater
 * read and write: the current NotificationConfig, the running update Job and any held wake lock.
 * SettingsCollector writes enabled, mode and turnOnScreen as preference values arrive. Until then
 * those fields start as false, ModeData.ALWAYS and false. The constructor builds a kind-0
 * SessionListener bound to this controller. formatTitle turns media metadata into the notification
 * text used by both session paths.
 */
package app.notification;

import android.content.Context;
import android.media.MediaMetadata;
import android.os.PowerManager;

import analytics.Analytics;

import clicks.ModeData;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import durations.DurationConverter;

import intrinsics.Equality;

import app.notification2.NotificationHelper;

import support.MediaSessionMonitor;

import app.power.ApplicationUtils;

import kotlin.time.DurationUnit;

public final class ActionNotificationController {
    public final Context context;
    public final CoroutineScope scope;
    public final MediaSessionMonitor mediaSessionManager;
    public final NotificationHelper notificationsManager;
    public final ApplicationUtils applicationUtils;
    /**
     * Last config shown. SessionListener sets it to null when a session event decides no
     * notification should appear, and NotificationUpdater replaces it when the playing track's
     * text changes.
     */
    public NotificationConfig currentConfig;
    /**
     * Job launched for the latest session event. It is cancelled at the start of the next event,
     * so only one runs at a time.
     */
    public Job updateJob;

    /**
     * Released and cleared at the start of every session event; release failures are caught there.
     */
    public PowerManager.WakeLock wakeLock;
    public final Analytics analytics;
    public final ActionNotificationsEnabledPreference enabledPreference;
    public final ActionNotificationPreference modePreference;
    public final ActionNotificationPreference turnOnScreenPreference;
    public final SessionListener sessionListener;

    public boolean enabled;
    public ModeData mode;
    public boolean turnOnScreen;

    public static final int NO_FLAGS = 0;
    public static final long DISMISS_DELAY;

    static {
        // Four seconds, expressed as a Kotlin Duration value.
        DISMISS_DELAY = DurationConverter.toDuration(4, DurationUnit.SECONDS);
    }

    public ActionNotificationController(Context context, CoroutineScope scope, MediaSessionMonitor mediaSessionManager, NotificationHelper notificationsManager,
                                        ApplicationUtils applicationUtils, Analytics analytics, ActionNotificationsEnabledPreference enabledPreference, ActionNotificationPreference modePreference, ActionNotificationPreference turnOnScreenPreference) {
        Equality.checkParameterNotNull(context, "context");
        Equality.checkParameterNotNull(mediaSessionManager, "mediaSessionManager");
        Equality.checkParameterNotNull(notificationsManager, "notificationsManager");
        Equality.checkParameterNotNull(applicationUtils, "applicationUtils");
        Equality.checkParameterNotNull(analytics, "analytics");

        this.context = context;
        this.scope = scope;
        this.mediaSessionManager = mediaSessionManager;
        this.notificationsManager = notificationsManager;
        this.applicationUtils = applicationUtils;
        this.analytics = analytics;
        this.enabledPreference = enabledPreference;
        this.modePreference = modePreference;
        this.turnOnScreenPreference = turnOnScreenPreference;

        ModeData.Companion.getClass();
        this.mode = ModeData.ALWAYS;
        // Kind 0 routes session list changes and session events back into this controller.
        this.sessionListener = new SessionListener(0, this);
    }

    /**
     * Returns "title - artist" when both are present, whichever one exists when only one is, and
     * null when both are missing or the metadata is null. For example, title Song and artist Band
     * give Song - Band, while title Song alone gives Song.
     */
    public static String formatTitle(MediaMetadata mediaMetadata) {
        String string = mediaMetadata != null ? mediaMetadata.getString("android.media.metadata.TITLE") : null;
        String string2 = mediaMetadata != null ? mediaMetadata.getString("android.media.metadata.ARTIST") : null;
        if (string == null || string2 == null) {
            return string == null ? string2 : string;
        }
        return string + " - " + string2;
    }
}
