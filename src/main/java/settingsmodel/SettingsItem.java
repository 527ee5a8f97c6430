package settingsmodel;

/** One setting's value, submitted into the settings screen state. */
public final class SettingsItem {
    public static final int ACTIVITY_MODE = 0;
    public static final int LONG_CLICK = 1;
    public static final int VIBRATION = 2;

    public final int kind;
    public final Object value;

    public SettingsItem(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
