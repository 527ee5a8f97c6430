package events;

import app.notifications.state.ActionNotificationsViewState;
import app.notifications.state.Mode;
import app.notifications.state.NotificationsDisabledWarning;
import app.notifications.state.ProVersionInfo;
import app.notifications.state.Switcher;
import app.notifications.state.TurnOnScreenSwitcher;

import ui.SuspendAction;

/**
 * The action-notification screen's reducer (ActionNotificationsViewModel.getPolicy, built with 7): folds one
 * partial view state into the current ActionNotificationsViewState, replacing only that part; any
 * other value leaves the state as it is.
 */
public final class EventBus implements SuspendAction {
    public final int kind;

    public EventBus(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state, Object partialState) {
        ActionNotificationsViewState current = (ActionNotificationsViewState) state;
        // Each mask keeps every field but the one the partial state replaces.
        if (partialState instanceof ProVersionInfo) {
            return ActionNotificationsViewState.copy$default(current, (ProVersionInfo) partialState, null, null, null, null, 30);
        }
        if (partialState instanceof NotificationsDisabledWarning) {
            return ActionNotificationsViewState.copy$default(current, null, (NotificationsDisabledWarning) partialState, null, null, null, 29);
        }
        if (partialState instanceof Switcher) {
            return ActionNotificationsViewState.copy$default(current, null, null, (Switcher) partialState, null, null, 27);
        }
        if (partialState instanceof Mode) {
            return ActionNotificationsViewState.copy$default(current, null, null, null, (Mode) partialState, null, 23);
        }
        if (partialState instanceof TurnOnScreenSwitcher) {
            return ActionNotificationsViewState.copy$default(current, null, null, null, null, (TurnOnScreenSwitcher) partialState, 15);
        }
        return current;
    }
}
