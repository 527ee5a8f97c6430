package settingsmodel;

import events.SettingsEvent;

/** A count setting was changed. */
public final class CountChanged implements SettingsEvent {
    public final int count;

    public CountChanged(int count) {
        this.count = count;
    }
}
