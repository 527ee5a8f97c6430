/*
 * Combines the header, players, mode and loading partial states into one screen state. Equality
 * and hash cover all four parts, each of which may be null.
 */
package playersstate;

import java.util.Objects;

/**
 * The supported-players screen state. Every part may be null: the screen leaves the views of a
 * null part as they are.
 */
public final class VelnoNixState {
    public final HeaderState header;
    public final PlayersListState players;
    public final ModeState mode;
    public final LoadingState loading;

    public VelnoNixState(HeaderState header, PlayersListState players, ModeState mode, LoadingState loading) {
        this.header = header;
        this.players = players;
        this.mode = mode;
        this.loading = loading;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VelnoNixState)) {
            return false;
        }
        VelnoNixState state = (VelnoNixState) other;
        // Objects.equals treats two null parts as equal. So a state with a null header equals
        // another state with a null header whose other parts match.
        return Objects.equals(header, state.header) && Objects.equals(players, state.players)
                && Objects.equals(mode, state.mode) && Objects.equals(loading, state.loading);
    }

    @Override
    public int hashCode() {
        // Objects.hash combines the four parts in field order and counts a null part as 0, which
        // keeps it consistent with equals.
        return Objects.hash(header, players, mode, loading);
    }

    @Override
    public String toString() {
        // A null part prints as "null" in its place.
        return "VelnoNixState(header=" + header + ", players=" + players + ", mode=" + mode + ", loading=" + loading + ')';
    }
}
