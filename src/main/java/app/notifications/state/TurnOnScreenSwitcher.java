/*
 * View state holding two flags, switcherEnabled and colored, compared and hashed over both.
 */
package app.notifications.state;

public final class TurnOnScreenSwitcher extends ViewState {
    public final boolean switcherEnabled;
    public final boolean colored;

    public TurnOnScreenSwitcher(boolean switcherEnabled, boolean colored) {
        this.switcherEnabled = switcherEnabled;
        this.colored = colored;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TurnOnScreenSwitcher)) {
            return false;
        }
        TurnOnScreenSwitcher turnOnScreenSwitcher = (TurnOnScreenSwitcher) obj;
        // Both flags must match for two instances to be equal.
        if (this.switcherEnabled != turnOnScreenSwitcher.switcherEnabled || this.colored != turnOnScreenSwitcher.colored) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // switcherEnabled carries the factor 31, so both flags true give 1231*31 + 1231 = 39392.
        // Only switcherEnabled true gives 39398, and only colored true gives 39578.
        return Boolean.hashCode(this.colored) + (Boolean.hashCode(this.switcherEnabled) * 31);
    }

    @Override
    public final String toString() {
        return "TurnOnScreenSwitcher(switcherEnabled=" + this.switcherEnabled + ", colored=" + this.colored + ')';
    }
}
