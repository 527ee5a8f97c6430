/*
 * Wraps the loading flag as one partial state; two instances with the same flag are equal.
 */
package playersstate;

/**
 * Whether the players are still loading (the full-screen progress indicator shows).
 */
public final class LoadingState implements PartialState {
    public final boolean loading;

    public LoadingState(boolean loading) {
        this.loading = loading;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof LoadingState && loading == ((LoadingState) other).loading);
    }

    @Override
    public int hashCode() {
        // Only the flag feeds the hash, which matches equals: Boolean.hashCode gives 1231 for true
        // and 1237 for false.
        return Boolean.hashCode(loading);
    }

    @Override
    public String toString() {
        return "LoadingState(loading=" + loading + ')';
    }
}
