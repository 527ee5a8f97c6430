package app.work2;

import clicks.PlayerListState;

/**
 * Reads a stored "VelnoNixMode" int back into its PlayerListState.
 */
public final class PlayerListStateParser {
    private PlayerListStateParser() {
    }

    /** The state whose value is the given int, or null when none has it. */
    public static PlayerListState fromValue(int value) {
        for (PlayerListState state : PlayerListState.values()) {
            if (state.value == value) {
                return state;
            }
        }
        return null;
    }
}
