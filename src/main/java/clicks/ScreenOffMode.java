package clicks;

/**
 * When the volume keys are handled, stored as value under "ServiceWorkingMode": always, or only
 * while the screen is off.
 */
public enum ScreenOffMode {
    ALWAYS(0),
    ONLY_SCREEN_OFF(1);

    public final int value;

    ScreenOffMode(int value) {
        this.value = value;
    }

    /** The mode stored as value; ALWAYS for an unknown value. */
    public static ScreenOffMode fromValue(int value) {
        for (ScreenOffMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return ALWAYS;
    }
}
