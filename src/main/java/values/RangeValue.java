/*
 * Immutable pair of a setting value and its slider range; equals and hashCode both use the two
 * fields, null-safe, so equal pairs hash alike.
 */
package values;

import ranges.RangeConfig;

/** A setting's value together with the range a slider offers for it. */
public final class RangeValue {
    public final Object value;
    public final RangeConfig range;

    public RangeValue(Object value, RangeConfig range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public boolean equals(Object obj) {
        // Null and any other type are unequal, since instanceof is false for null.
        if (!(obj instanceof RangeValue)) {
            return false;
        }
        RangeValue other = (RangeValue) obj;
        return java.util.Objects.equals(value, other.value) && java.util.Objects.equals(range, other.range);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(value, range);
    }

    @Override
    public String toString() {
        return "RangeValue(value=" + value + ", range=" + range + ')';
    }
}
