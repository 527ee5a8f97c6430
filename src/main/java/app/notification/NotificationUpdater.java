/*
 * Refreshes the visible action notification when the list of active media sessions changes. It
 * finds the first MediaController whose package matches the current config and formats that
 * session's metadata. If the text differs, it stores a copy of the config with the new text on the
 * controller and shows it again. Configs for HIDE_FROM_PLAYLIST are left unchanged, and nothing
 * happens when no config is set or no session matches.
 */
package app.notification;

import android.media.session.MediaController;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import intrinsics.Equality;

import lambdas.SuspendLambda;

import kotlin.Unit;

import app.notification2.NotificationHelper;

import results.CoroutineUtils;

import trigger.ActionType;

import java.util.Iterator;
import java.util.List;

public final class NotificationUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionNotificationController controller;
    /**
     * Active media controllers passed in by SessionListener.onSessionsChanged; each element is
     * cast to MediaController.
     */
    public final List controllers;

    public NotificationUpdater(ActionNotificationController actionNotificationController, List list, Continuation continuation) {
        super(2, continuation);
        this.controller = actionNotificationController;
        this.controllers = list;
    }

    @Override
    public final Continuation create(Continuation continuation, Object object) {
        return new NotificationUpdater(this.controller, this.controllers, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs the body immediately on a fresh instance and always returns Unit, whatever
        // invokeSuspend returned.
        NotificationUpdater notificationUpdater = (NotificationUpdater) create((Continuation) object2, (CoroutineScope) object);
        Unit unit = Unit.INSTANCE;
        notificationUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);

        ActionNotificationController actionNotificationController = this.controller;
        try {
            NotificationConfig notificationConfig = actionNotificationController.currentConfig;
            NotificationHelper notificationHelper = actionNotificationController.notificationsManager;
            boolean z = false;
            if (notificationConfig != null) {
                try {
                    // This action is treated as if no config existed, so its text is never
                    // refreshed.
                    if (notificationConfig.actionType == ActionType.HIDE_FROM_PLAYLIST) {
                        notificationConfig = null;
                    }
                    if (notificationConfig != null) {
                        String str = notificationConfig.packageName;

                        // Linear scan that stops at the first package match, so later controllers
                        // from the same package are not considered.
                        Iterator it = this.controllers.iterator();
                        MediaController mediaController = null;
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            MediaController next = (MediaController) it.next();
                            if (Equality.areEqual(next.getPackageName(), str)) {
                                mediaController = next;
                                break;
                            }
                        }
                        if (mediaController != null) {
                            String formatTitle = ActionNotificationController.formatTitle(mediaController.getMetadata());

                            // Only a real text change triggers a re-show. For example, config text
                            // Old - Band with metadata now giving New - Band produces a new config
                            // with text New - Band, while an unchanged track does nothing.
                            if (!Equality.areEqual(notificationConfig.text, formatTitle)) {
                                NotificationConfig updatedConfig = new NotificationConfig(notificationConfig.title, formatTitle, notificationConfig.smallIcon, notificationConfig.largeIcon, str, notificationConfig.actionType);
                                // Stored before showing, so later passes compare against the text
                                // now displayed.
                                actionNotificationController.currentConfig = updatedConfig;
                                notificationHelper.showClickActionNotification(updatedConfig);
                                z = true;
                            }
                        }
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
            NotificationConfig notificationConfig2 = actionNotificationController.currentConfig;

            if (notificationConfig2 == null && z) {
                notificationHelper.getNotificationManager().cancel(9853);
            }
            return Unit.INSTANCE;
        } catch (Throwable difference) {
            throw difference;
        }
    }
}
