/*
 * Settings event carrying the vibration mode picked on the vibration card.
 */
package settingsmodel;

import events.SettingsEvent;

/** The vibration mode was chosen. */
public final class VibrationChanged implements SettingsEvent {
    public final clicks.VibrationMode vibrationMode;

    public VibrationChanged(clicks.VibrationMode vibrationMode) {
        this.vibrationMode = vibrationMode;
    }
}
