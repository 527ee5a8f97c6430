/*
 * Receives media session callbacks and dispatches them by kind: kind 0 drives action notifications
 * through an ActionNotificationController, and other kinds forward events to a PlaybackViewModel.
 * For kind 0, each session event cancels the previous update job and releases any wake lock. It
 * then either clears the notification or builds a NotificationConfig and launches WakeLockHoldJob
 * with it. Session list changes launch NotificationUpdater on the controller's scope.
 */
package app.notification;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.session.MediaController;
import android.os.PowerManager;
import android.util.Log;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import helpers.AppHelpers;

import kotlin.NoWhenBranchMatchedException;

import app.media.PlaybackViewModel;
import app.media.SessionEventSender;

import support.SessionEvent;
import support.SessionObserver;

import app.power.AndroidSystemHelper;
import app.power.ApplicationUtils;

import trigger.ActionType;

import java.util.List;

public final class SessionListener implements SessionObserver {
    public final int kind;
    /**
     * ActionNotificationController for kind 0, PlaybackViewModel for any other kind. It is cast on
     * each call, so its type must match the kind.
     */
    public final Object target;

    public SessionListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void ignoreSessions(List list) {}

    @Override
    public void onSessionsChanged(List list) {
        // Only kind 0 reacts to session list changes, handing the list to a new
        // NotificationUpdater.
        switch (this.kind) {
        case 0:
            ActionNotificationController actionNotificationController = (ActionNotificationController) this.target;
            NotificationUpdater notificationUpdater = new NotificationUpdater(actionNotificationController, list, null);
            CoroutineScope scope = actionNotificationController.scope;
            int flags = 2 & 3;
            CoroutineLauncher.launch(scope, null, null, notificationUpdater, 3);
            return;
        default:
            return;
        }
    }

    @Override
    public void onEvent(SessionEvent sessionEvent) {
        switch (this.kind) {
        case 0:
            ActionNotificationController actionNotificationController = (ActionNotificationController) this.target;
            Job updateJob = actionNotificationController.updateJob;
            // Stops the previous event's job first, so only the newest event's job works on the
            // notification.
            if (updateJob != null) { updateJob.cancel(null); }
            PowerManager.WakeLock wakeLock = actionNotificationController.wakeLock;
            ApplicationUtils applicationUtils = actionNotificationController.applicationUtils;
            if (wakeLock != null) {
                ((AndroidSystemHelper) applicationUtils).getClass();
                // WakeLock.release throws a RuntimeException when the lock is not held. It is
                // caught so the reset and the show decision below still run.
                try {
                    wakeLock.release();
                } catch (RuntimeException e) {
                    Log.getStackTraceString(e);
                }
            }
            actionNotificationController.wakeLock = null;
            boolean applyAsBoolean;
            // When disabled, no notification is shown. When enabled, mode ordinal 0 always shows,
            // ordinal 1 shows only while the screen is interactive, and any other ordinal throws
            // NoWhenBranchMatchedException.
            if (!actionNotificationController.enabled) {
                applyAsBoolean = false;
            } else {
                int ordinal = actionNotificationController.mode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    applyAsBoolean = ((AndroidSystemHelper) applicationUtils).isScreenInteractive();
                } else {
                    applyAsBoolean = true;
                }
            }
            if (!applyAsBoolean) {
                // Clearing currentConfig also stops NotificationUpdater from refreshing the
                // notification being cancelled here.
                actionNotificationController.currentConfig = null;
                actionNotificationController.notificationsManager.getNotificationManager().cancel(9853);
                PowerManager.WakeLock wakeLock2 = actionNotificationController.wakeLock;
                if (wakeLock2 != null) {
                    ((AndroidSystemHelper) applicationUtils).getClass();
                    try {
                        wakeLock2.release();
                    } catch (RuntimeException e) {
                        Log.getStackTraceString(e);
                    }
                }
                actionNotificationController.wakeLock = null;
            } else {
                MediaController mediaController = sessionEvent.controller;
                String string = mediaController.getPackageName();
                ActionType actionType = sessionEvent.action;
                // The title comes from an action-specific string resource. The text comes from the
                // session's metadata and is null when that has neither title nor artist.
                String title = actionNotificationController.context.getString(AppHelpers.getActionTitleRes(actionType));
                String text = ActionNotificationController.formatTitle(mediaController.getMetadata());
                int i = AppHelpers.getActionIconRes(actionType);
                AndroidSystemHelper androidSystemHelper = (AndroidSystemHelper) applicationUtils;

                Drawable drawable;
                // An unknown package gives no large icon rather than failing the event.
                try {
                    drawable = androidSystemHelper.app.getPackageManager().getApplicationIcon(string);
                } catch (PackageManager.NameNotFoundException unused) {
                    drawable = null;
                }
                Bitmap bitmap;
                if (drawable != null) {
                    bitmap = AppHelpers.toBitmap(drawable, 7);
                } else {
                    bitmap = null;
                }
                NotificationConfig config = new NotificationConfig(title, text, i, bitmap, string, actionType);
                // The Job is kept so the next event can cancel it before starting its own.
                actionNotificationController.updateJob = CoroutineLauncher.launch(actionNotificationController.scope, null, null, new WakeLockHoldJob(actionNotificationController, config, null), 3);
            }
            return;
        default:
            // Other kinds forward every event to the view model by launching SessionEventSender on
            // its scope.
            PlaybackViewModel playbackViewModel = (PlaybackViewModel) this.target;
            CoroutineLauncher.launch((CoroutineScope) playbackViewModel.scope, null, null, new SessionEventSender(playbackViewModel, sessionEvent, null), 3);
            return;
        }
    }
}
