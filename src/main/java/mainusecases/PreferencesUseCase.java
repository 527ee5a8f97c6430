package mainusecases;

import prefs.PreferenceManager;

/** The dashboard's view of the settings: whether the service is switched on. */
public final class PreferencesUseCase extends MainUseCase {
    public final PreferenceManager preferences;
    public volatile boolean serviceEnabled;

    public PreferencesUseCase(PreferenceManager preferences) {
        this.preferences = preferences;
        this.serviceEnabled = preferences.isServiceEnabled();
    }
}
