package settingsusecases;

import clicks.LongClickDuration;
import clicks.ScreenOffMode;
import clicks.VibrationMode;

/** Puts the three settings back to their defaults (always, 500 ms, default vibration). */
public final class ResetUseCase extends SettingsUseCase {
    public ResetUseCase(SettingsRepository settingsRepository) {
        super(settingsRepository);
    }

    public Object execute() {
        settingsRepository.setActivityMode(ScreenOffMode.ALWAYS);
        settingsRepository.setLongClickDuration(new LongClickDuration(500L));
        settingsRepository.setVibrationMode(VibrationMode.DEFAULT);
        return kotlin.Unit.INSTANCE;
    }
}
