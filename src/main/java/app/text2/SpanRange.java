/*
 * Immutable record of a metric-affecting text span and the start and end offsets it covers. Value
 * equality and hashing cover all three fields.
 */
package app.text2;

import android.text.style.MetricAffectingSpan;

import hash.HashCombiner;

import app.compose.state.HashUtils;

public final class SpanRange {
    public final MetricAffectingSpan span;
    public final int start;
    public final int end;

    /**
     * Offsets are stored as given, with no ordering or range check.
     */
    public SpanRange(MetricAffectingSpan span, int start, int end) {
        this.span = span;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SpanRange)) return false;
        SpanRange that = (SpanRange) o;
        // Calls span.equals directly, so span must be non-null; the offsets must match exactly.
        return this.span.equals(that.span) && this.start == that.start && this.end == that.end;
    }

    @Override
    public final int hashCode() {
        // The span hash is weighted by 31, mixed with start and then end is added, so the order of
        // fields affects the result.
        int result = span.hashCode() * 31;
        result = HashCombiner.combine(start, result, 31);
        return Integer.hashCode(end) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SpanRange(span=");
        sb.append(span);
        sb.append(", start=");
        sb.append(start);
        sb.append(", end=");
        // Closes the text with a ')' character after the end value.
        return HashUtils.appendInt(sb, end, ')');
    }
}
