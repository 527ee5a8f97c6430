/*
 * Describes a stepped range by its bounds and step and derives how many positions it holds.
 */
package steps;

/** Values from min to max in equal steps, e.g. 300 to 2000 by 50 gives 35 positions. */
public final class SteppedRange {
    public final int min;
    public final int max;
    public final int step;

    public SteppedRange(int min, int max, int step) {
        this.min = min;
        this.max = max;
        this.step = step;
    }

    public final int getCount() {
        // Integer division drops a max off the grid: 0 to 10 by 3 gives 10 / 3 + 1 = 4 positions
        // (0, 3, 6, 9); a step of 0 throws ArithmeticException.
        return (max - min) / step + 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SteppedRange)) {
            return false;
        }
        SteppedRange other = (SteppedRange) obj;
        return min == other.min && max == other.max && step == other.step;
    }

    @Override
    public int hashCode() {
        return (min * 31 + max) * 31 + step;
    }

    @Override
    public String toString() {
        return "SteppedRange(min=" + min + ", max=" + max + ", step=" + step + ')';
    }
}
