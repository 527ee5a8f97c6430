/*
 * Immutable value holder for a slider range. Two configs are equal when both labels and the
 * stepped range are equal, and hashCode hashes the same three fields, so equal configs hash alike.
 */
package ranges;

import steps.SteppedRange;

/** A slider range: its bounds as labels and the stepped values between them. */
public final class RangeConfig {
    public final String minLabel;
    public final String maxLabel;
    public final SteppedRange steps;

    public RangeConfig(String minLabel, String maxLabel, SteppedRange steps) {
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        this.steps = steps;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RangeConfig)) {
            return false;
        }
        RangeConfig other = (RangeConfig) obj;
        // Calls equals on this side's fields, so comparing a config built with a null label or
        // range throws here.
        return minLabel.equals(other.minLabel) && maxLabel.equals(other.maxLabel) && steps.equals(other.steps);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(minLabel, maxLabel, steps);
    }

    @Override
    public String toString() {
        return "RangeConfig(minLabel=" + minLabel + ", maxLabel=" + maxLabel + ", steps=" + steps + ')';
    }
}
