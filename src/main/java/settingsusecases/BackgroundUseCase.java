package settingsusecases;

/** Background work settings of the screen. */
public final class BackgroundUseCase extends SettingsUseCase {
    public BackgroundUseCase(SettingsRepository settingsRepository) {
        super(settingsRepository);
    }
}
