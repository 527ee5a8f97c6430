package app.prefs;

import C6.u0_2;

import C7.t_2;

import G7.d_2;

import H7.a_2;

import I7.i;

import Q7.e_2;

import android.content.SharedPreferences;

import b8.v_2;

import clicks.VibrationMode;

import storage.PreferenceManager;

/**
 * Stores VibrationMode.value as a string under "VibrationMode"; editing those strings changes how
 * saved data is read.
 */
public final class SaveVibrationMode extends i implements e_2 {
    public final VibrationMode mode;
    public final PreferenceManager settings;

    public SaveVibrationMode(PreferenceManager preferenceManager, VibrationMode vibrationMode, d_2 continuation) {
        super(2, continuation);
        this.settings = preferenceManager;
        this.mode = vibrationMode;
    }

    @Override
    public final d_2 b(d_2 continuation, Object value) {
        return new SaveVibrationMode(this.settings, this.mode, continuation);
    }

    @Override
    public final Object f(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        u0_2.R(result);
        // Must be read with getString; another getter throws ClassCastException. Persisted
        // asynchronously via apply().
        PreferenceManager preferenceManager = this.settings;
        ((SharedPreferences) preferenceManager.prefs).edit().putString("VibrationMode", this.mode.value).apply();
        return t_2.a;
    }

    @Override
    public final Object q(Object scope, Object continuation) {
        // Runs synchronously; unit returned.
        SaveVibrationMode saveVibrationMode = (SaveVibrationMode) b((d_2) continuation, (v_2) scope);
        t_2 unit = t_2.a;
        saveVibrationMode.f(unit);
        return unit;
    }
}
