package app.notifications.state;

/** A user action on the action-notification settings screen, handled by the view model. */
public interface Action {
}
