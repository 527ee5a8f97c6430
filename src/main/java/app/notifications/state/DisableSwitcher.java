/*
 * Immutable Action value carrying a single enabled flag.
 */
package app.notifications.state;

public final class DisableSwitcher implements Action {
    public final boolean enabled;

    public DisableSwitcher(boolean enabled) {
        this.enabled = enabled;
    }
}
