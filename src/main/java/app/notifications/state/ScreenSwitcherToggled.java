/*
 * Stateless Action, used through its shared INSTANCE constant.
 */
package app.notifications.state;

public final class ScreenSwitcherToggled implements Action {
    public static final ScreenSwitcherToggled INSTANCE = new ScreenSwitcherToggled();
}
