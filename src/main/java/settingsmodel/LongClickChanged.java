package settingsmodel;

import events.SettingsEvent;

/** The long-click duration was chosen on the slider. */
public final class LongClickChanged implements SettingsEvent {
    public final clicks.LongClickDuration longClickDuration;

    public LongClickChanged(clicks.LongClickDuration longClickDuration) {
        this.longClickDuration = longClickDuration;
    }
}
