package settingsmodel;

import events.SettingsEvent;

/** The settings are put back to their defaults. */
public final class ResetClicked implements SettingsEvent {
    public static final ResetClicked INSTANCE = new ResetClicked();

    private ResetClicked() {
    }
}
