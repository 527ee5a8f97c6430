/*
 * Passes its repository to the settings base class and adds nothing else.
 */
package settingsusecases;

/** Writes the activity mode. */
public final class ActivityModeUseCase extends SettingsUseCase {
    public ActivityModeUseCase(SettingsRepository settingsRepository) {
        super(settingsRepository);
    }
}
