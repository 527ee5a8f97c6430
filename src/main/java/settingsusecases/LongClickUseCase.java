/*
 * Passes its repository to the settings base class and adds nothing else.
 */
package settingsusecases;

/** Writes the long-click duration. */
public final class LongClickUseCase extends SettingsUseCase {
    public LongClickUseCase(SettingsRepository settingsRepository) {
        super(settingsRepository);
    }
}
