package settingsusecases;

import android.os.Vibrator;

/** Writes the vibration mode; vibrator plays the chosen vibration as a preview. */
public final class VibrationUseCase extends SettingsUseCase {
    public final Vibrator vibrator;

    public VibrationUseCase(SettingsRepository settingsRepository, Vibrator vibrator) {
        super(settingsRepository);
        this.vibrator = vibrator;
    }
}
