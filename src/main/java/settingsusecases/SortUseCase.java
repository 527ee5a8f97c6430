package settingsusecases;

/** Settings order of the screen. */
public final class SortUseCase extends SettingsUseCase {
    public SortUseCase(SettingsRepository settingsRepository) {
        super(settingsRepository);
    }
}
