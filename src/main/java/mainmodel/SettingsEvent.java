package mainmodel;

import events.MainEvent;

/** Open the supported players settings. */
public final class SettingsEvent implements MainEvent {
    public static final SettingsEvent INSTANCE = new SettingsEvent();

    private SettingsEvent() {
    }
}
