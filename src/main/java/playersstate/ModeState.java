/*
 * Pairs the chosen list mode with whether it may be changed, as one partial state. Two states are
 * equal when both fields match.
 */
package playersstate;

import java.util.Objects;

import clicks.PlayerListState;

/**
 * The selected ALL / SELECTED mode, and whether the mode and the list can be changed (pro version).
 */
public final class ModeState implements PartialState {
    public final PlayerListState mode;
    public final boolean enabled;

    public ModeState(PlayerListState mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModeState)) {
            return false;
        }
        ModeState state = (ModeState) other;
        // Modes are compared with ==, so they must be the same object, or both null.
        return enabled == state.enabled && mode == state.mode;
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier scheme as equals' fields; for example, a null mode with enabled true
        // gives 0 * 31 + 1231 = 1231.
        return Objects.hashCode(mode) * 31 + Boolean.hashCode(enabled);
    }

    @Override
    public String toString() {
        return "ModeState(mode=" + mode + ", enabled=" + enabled + ')';
    }
}
