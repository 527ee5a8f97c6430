/*
 * View state for a single on/off switch, equal and hashed by its enabled flag alone.
 */
package app.notifications.state;

public final class Switcher extends ViewState {
    public final boolean enabled;

    public Switcher(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Switcher)) {
            return false;
        }
        if (this.enabled != ((Switcher) obj).enabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives 1231 for true and 1237 for false, matching the switcher term in
        // ActionNotificationsViewState.hashCode.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "Switcher(enabled=" + this.enabled + ')';
    }
}
