package app.prefs;

import C6.u0_2;

import C7.t_2;

import G7.d_2;

import H7.a_2;

import I7.i;

import Q7.e_2;

import android.content.SharedPreferences;

import b8.v_2;

import clicks.LongClickDuration;

import storage.PreferenceManager;

/**
 * Saves the long-press duration in milliseconds under "VolumeButtonLongClickTime", e.g. 500 ms is
 * stored as 500L.
 */
public final class SaveVolumeButtonLongClickTime extends i implements e_2 {
    public final LongClickDuration time;
    public final PreferenceManager settings;

    public SaveVolumeButtonLongClickTime(PreferenceManager preferenceManager, LongClickDuration longClickDuration, d_2 continuation) {
        super(2, continuation);
        this.settings = preferenceManager;
        this.time = longClickDuration;
    }

    @Override
    public final d_2 b(d_2 continuation, Object value) {
        return new SaveVolumeButtonLongClickTime(this.settings, this.time, continuation);
    }

    @Override
    public final Object f(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        u0_2.R(result);
        // Stored with putLong, so readers need getLong; getInt on this key throws
        // ClassCastException. apply() reports no failure.
        PreferenceManager preferenceManager = this.settings;
        ((SharedPreferences) preferenceManager.prefs).edit().putLong("VolumeButtonLongClickTime", this.time.valueMs).apply();
        return t_2.a;
    }

    @Override
    public final Object q(Object scope, Object continuation) {
        // f completes in one pass, so unit is returned.
        SaveVolumeButtonLongClickTime saveVolumeButtonLongClickTime = (SaveVolumeButtonLongClickTime) b((d_2) continuation, (v_2) scope);
        t_2 unit = t_2.a;
        saveVolumeButtonLongClickTime.f(unit);
        return unit;
    }
}
