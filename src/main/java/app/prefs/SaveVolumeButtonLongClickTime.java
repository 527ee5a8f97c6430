/*
 * Coroutine body that saves the chosen LongClickDuration in milliseconds, as a long under
 * "VolumeButtonLongClickTime", in the preference manager's SharedPreferences. q copies the object
 * through b onto the caller's continuation and runs the copy's f with Unit, which performs the
 * write.
 */
package app.prefs;

import C6.u0_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import I7.i;

import Q7.e_2;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

import clicks.LongClickDuration;

import prefs.PreferenceManager;

public final class SaveVolumeButtonLongClickTime extends i implements e_2 {
    public final LongClickDuration time;
    public final PreferenceManager settings;

    public SaveVolumeButtonLongClickTime(PreferenceManager preferenceManager, LongClickDuration longClickDuration, Continuation continuation) {
        super(2, continuation);
        this.settings = preferenceManager;
        this.time = longClickDuration;
    }

    @Override
    public final Continuation b(Continuation continuation, Object value) {
        return new SaveVolumeButtonLongClickTime(this.settings, this.time, continuation);
    }

    @Override
    public final Object f(Object result) {
        u0_2.R(result);
        // Stored with putLong, so readers must use getLong; getInt on this key throws
        // ClassCastException even when the number would fit in an int, for example a valueMs of
        // 500.
        PreferenceManager preferenceManager = this.settings;
        ((SharedPreferences) preferenceManager.preferences).edit().putLong("VolumeButtonLongClickTime", this.time.valueMs).apply();
        return Unit.INSTANCE;
    }

    @Override
    public final Object q(Object scope, Object continuation) {
        SaveVolumeButtonLongClickTime saveVolumeButtonLongClickTime = (SaveVolumeButtonLongClickTime) b((Continuation) continuation, (CoroutineScope) scope);
        Unit unit = Unit.INSTANCE;
        saveVolumeButtonLongClickTime.f(unit);
        return unit;
    }
}
