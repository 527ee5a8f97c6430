package settingsusecases;

import android.content.SharedPreferences;

import clicks.LongClickDuration;
import clicks.ScreenOffMode;
import clicks.VibrationMode;

import prefs.PreferenceManager;

/**
 * The three settings of the settings screen, under the keys and types the app stores them with
 * (ServiceWorkingMode int, VolumeButtonLongClickTime long, VibrationMode string).
 */
public final class SettingsRepository {
    public final PreferenceManager preferenceManager;

    public SettingsRepository(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    private SharedPreferences preferences() {
        return preferenceManager.preferences;
    }

    public ScreenOffMode getActivityMode() {
        return preferenceManager.getServiceWorkingMode();
    }

    public void setActivityMode(ScreenOffMode mode) {
        preferences().edit().putInt("ServiceWorkingMode", mode.value).apply();
    }

    public LongClickDuration getLongClickDuration() {
        return preferenceManager.getLongClickTime();
    }

    public void setLongClickDuration(LongClickDuration duration) {
        preferences().edit().putLong("VolumeButtonLongClickTime", duration.valueMs).apply();
    }

    public VibrationMode getVibrationMode() {
        return VibrationMode.fromValue(preferences().getString("VibrationMode", null));
    }

    public void setVibrationMode(VibrationMode mode) {
        preferences().edit().putString("VibrationMode", mode.value).apply();
    }
}
