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

    PlayerListState(int value) {
        this.value = value;
    }

    /** Kept for the callers that touch the companion before parsing a stored value. */
    public static final class Companion {
    }
}
