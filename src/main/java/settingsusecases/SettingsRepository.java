package settingsusecases;

import android.content.SharedPreferences;

import clicks.LongClickDuration;
import clicks.ScreenOffMode;
import clicks.VibrationMode;

import app.prefs.SaveServiceWorkingMode;
import app.prefs.SaveVibrationMode;
import app.prefs.SaveVolumeButtonLongClickTime;

import coroutines.CoroutineLauncher;

import kotlin.jvm.functions.Function2;

import prefs.PreferenceManager;

/**
 * The three settings of the settings screen, under the keys and types the app stores them with
 * (ServiceWorkingMode int, VolumeButtonLongClickTime long, VibrationMode string); the app's
 * Save* writers store them.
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
        save(new SaveServiceWorkingMode(preferenceManager, mode, null));
    }

    public LongClickDuration getLongClickDuration() {
        return preferenceManager.getLongClickTime();
    }

    public void setLongClickDuration(LongClickDuration duration) {
        save(new SaveVolumeButtonLongClickTime(preferenceManager, duration, null));
    }

    public VibrationMode getVibrationMode() {
        return VibrationMode.fromValue(preferences().getString("VibrationMode", null));
    }

    public void setVibrationMode(VibrationMode mode) {
        save(new SaveVibrationMode(preferenceManager, mode, null));
    }

    /** Runs one of the app's writers on the settings' shared scope; the caller doesn't wait. */
    private void save(Function2 writer) {
        CoroutineLauncher.launch(preferenceManager.scope, null, null, writer, 3);
    }
}
