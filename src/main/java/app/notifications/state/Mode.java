/*
 * View state for a mode option, made of an enabled flag and non-null ModeData, compared and hashed
 * over both.
 */
package app.notifications.state;

import checks.Equality;
import clicks.ModeData;

public final class Mode extends ViewState {
    public final boolean enabled;
    public final ModeData data;

    public Mode(boolean enabled, ModeData modeData) {
        Equality.checkNotNull(modeData, "data");
        this.enabled = enabled;
        this.data = modeData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mode)) {
            return false;
        }
        Mode mode = (Mode) obj;
        // data is compared by reference, so two Modes are equal only when they share the very same
        // ModeData instance.
        if (this.enabled != mode.enabled || this.data != mode.data) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times Boolean.hashCode(enabled), which is 1231 for true or 1237 for
        // false, plus the hash of data.
        return this.data.hashCode() + (Boolean.hashCode(this.enabled) * 31);
    }

    @Override
    public final String toString() {
        return "Mode(enabled=" + this.enabled + ", data=" + this.data + ')';
    }
}
