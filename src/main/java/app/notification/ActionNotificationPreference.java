/*
 * Reads one of several stored settings, chosen by kind, through the shared PreferenceManager, and
 * reports which key it watches. Kind 0 and any kind outside 1 to 5 watch ActionNotificationsMode,
 * kind 1 watches ActionNotificationsTurnOnScreen, kinds 2 and 4 both watch
 * VolumeButtonLongClickTime, kind 3 watches ServiceWorkingMode and kind 5 watches VibrationMode.
 * readValue gives the current value, and onKeyChanged re-reads that same value after a watched key
 * changes.
 */
package app.notification;

import android.content.SharedPreferences;

import clicks.LongClickDuration;

import com.google.android.gms.internal.measurement.e2_2;

import intrinsics.Equality;

import preference.BasePreference;

import prefs.PreferenceManager;

import ranges.RangeConfig;

import steps.SteppedRange;

import values.RangeValue;

import java.util.Set;

public final class ActionNotificationPreference extends BasePreference {
    /**
     * Picks the key in the constructor and the branch in every switch; values 0 to 5 each have
     * their own branch.
     */
    public final int kind;
    public final PreferenceManager store;
    public final Set keys;

    public ActionNotificationPreference(PreferenceManager longClickPreferencesStore, int i) {
        super(longClickPreferencesStore);
        this.kind = i;
        this.store = longClickPreferencesStore;
        switch (i) {
        case 1:
        this.keys = e2_2.Y("ActionNotificationsTurnOnScreen");
        break; case 2:
        this.keys = e2_2.Y("VolumeButtonLongClickTime");
        break; case 3:
        this.keys = e2_2.Y("ServiceWorkingMode");
        break; case 4:
        this.keys = e2_2.Y("VolumeButtonLongClickTime");
        break; case 5:
        this.keys = e2_2.Y("VibrationMode");
        break; default:
        this.keys = e2_2.Y("ActionNotificationsMode");
        }
    }

    @Override
    public final Object readValue() {
        switch (this.kind) {
        case 0:
        return this.store.getActionNotificationsMode();
        case 1:
        // Reads the raw SharedPreferences directly, giving false when the key has never been
        // written.
        return Boolean.valueOf(((SharedPreferences) this.store.preferences).getBoolean("ActionNotificationsTurnOnScreen", false));
        case 2:
        return this.store.getLongClickTime();
        case 3:
        return this.store.getServiceWorkingMode();
        case 4: {
        LongClickDuration duration = this.store.getLongClickTime();
        // Wraps the same long-click time as kind 2 with bounds 300 and 2000 and a step of 50. That
        // gives 35 selectable values: 300, 350, and so on up to 2000.
        return new RangeValue(duration, new RangeConfig("300", "2000", new SteppedRange(300, 2000, 50)));
        }
        default:
        return this.store.getVibrationMode();
        }
    }

    /**
     * Every kind returns the single-key set chosen in the constructor.
     */
    @Override
    public final Set getKeys() {
        switch (this.kind) {
        case 0:
        return this.keys;
        case 1:
        return this.keys;
        case 2:
        return this.keys;
        case 3:
        return this.keys;
        case 4:
        return this.keys;
        default:
        return this.keys;
        }
    }

    /**
     * Requires a non-null changed key but does not use it to pick the value, so the result always
     * matches readValue for the same kind.
     */
    @Override
    public final Object onKeyChanged(String str) {
        switch (this.kind) {
        case 0:
        Equality.checkParameterNotNull(str, "changedKey");
        return this.store.getActionNotificationsMode();
        case 1: {
        Equality.checkParameterNotNull(str, "changedKey");
        int flags = 6 ^ 0;
        return Boolean.valueOf(((SharedPreferences) this.store.preferences).getBoolean("ActionNotificationsTurnOnScreen", false));
        }
        case 2:
        Equality.checkParameterNotNull(str, "changedKey");
        return this.store.getLongClickTime();
        case 3:
        Equality.checkParameterNotNull(str, "changedKey");
        return this.store.getServiceWorkingMode();
        case 4: {
        Equality.checkParameterNotNull(str, "changedKey");
        LongClickDuration duration = this.store.getLongClickTime();
        return new RangeValue(duration, new RangeConfig("300", "2000", new SteppedRange(300, 2000, 50)));
        }
        default:
        Equality.checkParameterNotNull(str, "changedKey");
        return this.store.getVibrationMode();
        }
    }
}
