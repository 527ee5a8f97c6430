package prefs;

import android.content.SharedPreferences;

import app.prefs.SettingsChangeListener;

import clicks.LongClickDuration;
import clicks.ModeData;
import clicks.ScreenOffMode;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * The app's settings over the default SharedPreferences. SingletonCImpl.createDataStore fills the
 * fields: the shared default scope that the Save* tasks run in, a scope of its own, the flow of
 * changed keys, the preferences and the change listener that feeds that flow.
 */
public final class PreferenceManager {
    public CoroutineScope scope;
    public CoroutineScope launcher;
    public MutableSharedFlow<String> updates;
    public SharedPreferences preferences;
    /** Held here because SharedPreferences keeps its listeners only weakly. */
    public SettingsChangeListener settingsListener;

    /** Whether the user turned the volume-key service on (MainServiceActive). */
    public final boolean isVolumeKeyServiceEnabled() {
        return preferences.getBoolean("MainServiceActive", false);
    }

    /** The receivers' name for {@link #isVolumeKeyServiceEnabled()}. */
    public final boolean isServiceEnabled() {
        return isVolumeKeyServiceEnabled();
    }

    /**
     * Saves the supported-players mode (VelnoNixMode) in the background: the caller doesn't wait
     * for the write.
     */
    public final void setMode(clicks.PlayerListState mode) {
        coroutines.CoroutineLauncher.launch(scope, null, null, new app.prefs.SaveVelnoNixMode(this, mode, null), 3);
    }

    /** When click-action notifications show (ActionNotificationsMode); ALWAYS when unset. */
    public final ModeData getActionNotificationsMode() {
        return ModeData.Companion.fromValue(preferences.getString("ActionNotificationsMode", null));
    }

    /** The long-press duration (VolumeButtonLongClickTime, ms); 500 ms when unset. */
    public final LongClickDuration getLongClickTime() {
        return new LongClickDuration(preferences.getLong("VolumeButtonLongClickTime", 500L));
    }

    /** When the volume keys are handled (ServiceWorkingMode); ALWAYS when unset. */
    public final ScreenOffMode getServiceWorkingMode() {
        return ScreenOffMode.fromValue(preferences.getInt("ServiceWorkingMode", ScreenOffMode.ALWAYS.value));
    }

    /** Same as isServiceEnabled(). */
    public final boolean isEnabled() {
        return isServiceEnabled();
    }

    /** How the phone vibrates for a click action (VibrationMode); DEFAULT when unset. */
    public final clicks.VibrationMode getVibrationMode() {
        return clicks.VibrationMode.fromValue(preferences.getString("VibrationMode", null));
    }
}
