/*
 * Stateless Action, used through its shared INSTANCE constant.
 */
package app.notifications.state;

public final class NotificationsToggled implements Action {
    public static final NotificationsToggled INSTANCE = new NotificationsToggled();
}
