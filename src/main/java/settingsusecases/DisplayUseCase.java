/*
 * Builds the screen's long-click item from the stored duration.
 */
package settingsusecases;

import settingsmodel.SettingsItem;

/** The long-click duration the screen starts with. */
public final class DisplayUseCase extends SettingsUseCase {
    public DisplayUseCase(SettingsRepository settingsRepository) {
        super(settingsRepository);
    }

    public Object execute() {
        // Each call reads the repository anew; nothing is cached here.
        return new SettingsItem(SettingsItem.LONG_CLICK, settingsRepository.getLongClickDuration());
    }
}
