/*
 * Bundles the click-actions screen's three parts into one value. Equality and hash compare all
 * three with null-tolerant Objects helpers, so a state whose parts are still partly null can still
 * be compared and deduplicated.
 */
package model;

/**
 * The click-actions screen: header, list rows and progress. A null part has not been set yet and
 * leaves its views as they are.
 */
public final class ClickActionsState {
    public final HeaderState header;
    public final ItemsState items;
    public final LoadingState progress;

    public ClickActionsState(HeaderState header, ItemsState items, LoadingState progress) {
        this.header = header;
        this.items = items;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickActionsState)) {
            return false;
        }
        ClickActionsState other = (ClickActionsState) obj;
        // Two states are equal only when header, rows and progress all match. A null part equals
        // only another null part.
        return java.util.Objects.equals(this.header, other.header) && java.util.Objects.equals(this.items, other.items)
                && java.util.Objects.equals(this.progress, other.progress);
    }

    @Override
    public final int hashCode() {
        // Objects.hash accepts null parts, which matches the null-tolerant equals.
        return java.util.Objects.hash(this.header, this.items, this.progress);
    }

    @Override
    public final String toString() {
        return "ClickActionsState(header=" + this.header + ", items=" + this.items + ", progress=" + this.progress + ')';
    }
}
