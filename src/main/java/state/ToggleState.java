/*
 * Single-flag section with value equality and a matching hashCode.
 */
package state;

/** Dashboard section: whether the service toggle is on. */
public class ToggleState {
    public final boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        ToggleState other = (ToggleState) obj;
        // Boxes both flags, which amounts to a plain boolean comparison.
        return java.util.Objects.equals(enabled, other.enabled);
    }

    @Override
    public int hashCode() {
        // Objects.hash builds a one-element array, so true hashes to 31 + 1231 = 1262 and false to
        // 31 + 1237 = 1268.
        return java.util.Objects.hash(enabled);
    }

    @Override
    public String toString() {
        return "ToggleState(" + "enabled=" + enabled + ")";
    }
}
