package settingsmodel;

import events.SettingsEvent;

/** The activity mode (screen off only / always) was chosen. */
public final class ActivityModeChanged implements SettingsEvent {
    public final clicks.ScreenOffMode activityMode;

    public ActivityModeChanged(clicks.ScreenOffMode activityMode) {
        this.activityMode = activityMode;
    }
}
