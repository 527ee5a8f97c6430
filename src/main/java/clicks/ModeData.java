package clicks;

/**
 * When a click-action notification is shown, stored as value under "ActionNotificationsMode":
 * ALWAYS, or ONLY_SCREEN_ON (only while the screen is interactive). The settings cards follow this
 * order (position = ordinal).
 */
public enum ModeData {
    ALWAYS("always"),
    ONLY_SCREEN_ON("only_screen_on");

    public static final Companion Companion = new Companion();

    public final String value;

    ModeData(String value) {
        this.value = value;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The mode stored as value; ALWAYS for a missing or unknown value. */
        public ModeData fromValue(String value) {
            for (ModeData mode : values()) {
                if (mode.value.equals(value)) {
                    return mode;
                }
            }
            return ALWAYS;
        }
    }
}
