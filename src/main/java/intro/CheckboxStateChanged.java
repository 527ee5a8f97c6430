/*
 * Immutable IntroEvent reporting the new checked value of the checkbox on a given page index; two
 * instances are equal when both values match.
 */
package intro;

public final class CheckboxStateChanged implements IntroEvent {
    public final int pageIndex;

    public final boolean checked;

    public CheckboxStateChanged(int pageIndex, boolean checked) {
        this.pageIndex = pageIndex;
        this.checked = checked;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CheckboxStateChanged)) {
            return false;
        } else {
            CheckboxStateChanged checkboxStateChanged = (CheckboxStateChanged) other;
            if (this.pageIndex != checkboxStateChanged.pageIndex) {
                return false;
            } else {
                return this.checked == checkboxStateChanged.checked;
            }
        }
    }

    public final int hashCode() {
        final int result = Integer.hashCode(this.pageIndex);
        // Computes pageIndex * 31 plus the Boolean hash. For page 2 checked this is 62 + 1231 =
        // 1293, and for page 2 unchecked it is 62 + 1237 = 1299.
        return Boolean.hashCode(this.checked) + result * 31;
    }

    @Override
    public final String toString() {
        return "CheckboxStateChanged(pageIndex=" + this.pageIndex + ", checked=" + this.checked + ")";
    }
}
