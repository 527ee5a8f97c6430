/*
 * Builds the screen's activity-mode item from the stored mode.
 */
package settingsusecases;

import settingsmodel.SettingsItem;

/** The activity mode the screen starts with. */
public final class StartupUseCase extends SettingsUseCase {
    public StartupUseCase(SettingsRepository settingsRepository) {
        super(settingsRepository);
    }

    public Object execute() {
        // Each call reads the repository anew; nothing is cached here.
        return new SettingsItem(SettingsItem.ACTIVITY_MODE, settingsRepository.getActivityMode());
    }
}
