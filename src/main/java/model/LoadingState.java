/*
 * A single-flag value for the progress indicator, compared by that flag, so two states with the
 * same visibility are equal.
 */
package model;

/**
 * Whether the progress indicator of the click-actions screen shows.
 */
public final class LoadingState {
    public final boolean visible;

    public LoadingState(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LoadingState && this.visible == ((LoadingState) obj).visible);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.visible);
    }

    @Override
    public final String toString() {
        return "LoadingState(visible=" + this.visible + ')';
    }
}
