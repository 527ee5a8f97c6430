package app.notifications.state;

/**
 * A part of ActionNotificationsViewState; the view model's reducer (events.EventBus) puts each
 * part into the screen state.
 */
public abstract class ViewState {
}
