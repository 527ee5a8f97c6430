/*
 * Stateless Action, shared through its INSTANCE constant.
 */
package app.notifications.state;

public final class NoAction implements Action {
    public static final NoAction INSTANCE = new NoAction();
}
