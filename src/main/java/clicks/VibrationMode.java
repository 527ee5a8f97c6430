package clicks;

/**
 * How the phone vibrates when a click action runs (VibrationMode setting): value is what the
 * setting stores, vibrationMs how long the vibration lasts (0: none).
 */
public enum VibrationMode {
    DEFAULT("default", 50L),
    STRONG("strong", 120L),
    OFF("off", 0L);

    public final String value;
    public final long vibrationMs;

    VibrationMode(String value, long vibrationMs) {
        this.value = value;
        this.vibrationMs = vibrationMs;
    }

    /** The mode stored as value; DEFAULT for an unknown or missing value. */
    public static VibrationMode fromValue(String value) {
        for (VibrationMode mode : values()) {
            if (mode.value.equals(value)) {
                return mode;
            }
        }
        return DEFAULT;
    }
}
