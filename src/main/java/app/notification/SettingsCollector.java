/*
 * Receives values from preference flows and stores them on an ActionNotificationController. Kind 0
 * takes the enabled flag and also records it as an analytics user property, kind 1 takes the
 * ModeData, and any other kind takes the turn-on-screen flag. SessionListener reads enabled and
 * mode at each session event.
 */
package app.notification;

import analytics.Analytics;

import clicks.ModeData;

import kotlin.coroutines.Continuation;

import flow.SuspendBody;

import kotlin.Unit;

public final class SettingsCollector implements SuspendBody  {
    public final int kind;
    public final ActionNotificationController actionNotificationController;
    public SettingsCollector(ActionNotificationController actionNotificationController, int i) {
        this.kind = i;
        this.actionNotificationController = actionNotificationController;
    }
    @Override
    public final Object emit( Object object , Continuation continuation ) {
        switch (kind) {
            case 0:
                // Unboxing means a null value would throw. The analytics property receives the
                // flag as the text true or false.
                boolean ActionNotificationsEnabled = (Boolean)object;
                ActionNotificationController controller = this.actionNotificationController;
                Analytics analytics = controller.analytics;
                String value = String.valueOf(ActionNotificationsEnabled);
                analytics.firebaseAnalytics.setUserProperty("action_notif_enabled", value);
                controller.enabled = ActionNotificationsEnabled;
                return Unit.INSTANCE;
            case 1:
                ModeData ServiceWorkingMode = (ModeData)object;
                // Takes effect at the next session event, when SessionListener reads
                // mode.ordinal().
                this.actionNotificationController.mode = ServiceWorkingMode;
                return Unit.INSTANCE;
            default:
                boolean ActionNotificationsTurnOnScreen = (Boolean)object;
                this.actionNotificationController.turnOnScreen = ActionNotificationsTurnOnScreen;
                return Unit.INSTANCE;
        }
    }
}
