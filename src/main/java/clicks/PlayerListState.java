package clicks;

/**
 * Which players the click actions may target (pref "VelnoNixMode"): ALL players, or only the
 * SELECTED ones stored in the velnoNix table. value is the stored int.
 */
public enum PlayerListState {
    ALL(0),
    SELECTED(1);

    public static final Companion companion = new Companion();

    public final int value;

    /** The mode's segment on the supported-players screen (ALL first, then SELECTED). */
    public final int position;

    PlayerListState(int value) {
        this.value = value;
        this.position = ordinal();
    }

    /** The mode shown at segment position, or null for a position with no mode. */
    public static PlayerListState get(int position) {
        for (PlayerListState state : values()) {
            if (state.position == position) {
                return state;
            }
        }
        return null;
    }

    /** Kept for the callers that touch the companion before parsing a stored value. */
    public static final class Companion {
    }
}
