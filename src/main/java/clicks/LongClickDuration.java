/*
 * Immutable wrapper around a long-press duration in milliseconds. Equality, hashCode and toString
 * all derive from valueMs alone, so equal durations are interchangeable.
 */
package clicks;

public final class LongClickDuration {
    public final long valueMs;

    public LongClickDuration(long valueMs) {
        this.valueMs = valueMs;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LongClickDuration) && this.valueMs == ((LongClickDuration) obj).valueMs;
        }
        return true;
    }

    public int hashCode() {
        return Long.hashCode(this.valueMs);
    }

    public String toString() {
        return "LongClickDuration(valueMs=" + this.valueMs + ")";
    }
}
