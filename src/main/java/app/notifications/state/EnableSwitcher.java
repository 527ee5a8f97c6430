/*
 * Immutable Action value that carries only an enabled flag.
 */
package app.notifications.state;

public final class EnableSwitcher implements Action {
    public final boolean enabled;

    public EnableSwitcher(boolean enabled) {
        this.enabled = enabled;
    }
}
