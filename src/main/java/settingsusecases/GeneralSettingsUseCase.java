package settingsusecases;

/** Reads the activity mode and long-click duration for the screen. */
public final class GeneralSettingsUseCase extends SettingsUseCase {
    public GeneralSettingsUseCase(SettingsRepository settingsRepository) {
        super(settingsRepository);
    }
}
