package settingsmodel;

import base.ScreenState;

import clicks.LongClickDuration;
import clicks.ScreenOffMode;
import clicks.VibrationMode;

/**
 * The settings screen: activity mode, long-click duration and vibration mode (null until read),
 * and the slider's range (minimum, maximum in ms). Built in Kotlin's default-argument form: each set
 * bit of mask (31: all five) leaves that field at its default.
 */
public final class SettingsUiState implements ScreenState {
    public final ScreenOffMode activityMode;
    public final LongClickDuration longClickDuration;
    public final VibrationMode vibrationMode;
    public final Integer minLongClickMs;
    public final Integer maxLongClickMs;

    public SettingsUiState(ScreenOffMode activityMode, LongClickDuration longClickDuration, VibrationMode vibrationMode,
            Integer minLongClickMs, Integer maxLongClickMs, int mask, Object marker) {
        this.activityMode = (mask & 1) != 0 ? null : activityMode;
        this.longClickDuration = (mask & 2) != 0 ? null : longClickDuration;
        this.vibrationMode = (mask & 4) != 0 ? null : vibrationMode;
        this.minLongClickMs = (mask & 8) != 0 ? Integer.valueOf(300) : minLongClickMs;
        this.maxLongClickMs = (mask & 16) != 0 ? Integer.valueOf(2000) : maxLongClickMs;
    }

    @Override
    public Object reduce(Object partialState) {
        SettingsItem item = (SettingsItem) partialState;
        switch (item.kind) {
            case SettingsItem.ACTIVITY_MODE:
                return new SettingsUiState((ScreenOffMode) item.value, longClickDuration, vibrationMode, minLongClickMs, maxLongClickMs, 0, null);
            case SettingsItem.LONG_CLICK:
                return new SettingsUiState(activityMode, (LongClickDuration) item.value, vibrationMode, minLongClickMs, maxLongClickMs, 0, null);
            default:
                return new SettingsUiState(activityMode, longClickDuration, (VibrationMode) item.value, minLongClickMs, maxLongClickMs, 0, null);
        }
    }
}
