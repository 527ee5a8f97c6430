/*
 * Immutable footer section whose equals and hashCode compare both fields, so two sections built
 * from the same values count as the same.
 */
package state;

/** Dashboard section: the footer title (a string resource, HTML) and whether the footer is shown. */
public class LabelState {
    public final Integer resId;
    public final Boolean active;

    public LabelState(Integer resId, Boolean active) {
        this.resId = resId;
        this.active = active;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match: a subclass instance never equals a plain LabelState.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        LabelState other = (LabelState) obj;
        // Both fields are boxed and may be null; two nulls compare equal.
        return java.util.Objects.equals(resId, other.resId) && java.util.Objects.equals(active, other.active);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(resId, active);
    }

    @Override
    public String toString() {
        return "LabelState(" + "resId=" + resId + ", " + "active=" + active + ")";
    }
}
