package app.prefs;

import C6.u0_2;

import C7.t_2;

import G7.d_2;

import H7.a_2;

import I7.i;

import Q7.e_2;

import android.content.SharedPreferences;

import b8.v_2;

import clicks.ScreenOffMode;

import storage.PreferenceManager;

/**
 * Saves the mode's int value under "ServiceWorkingMode"; reordering or renumbering those values
 * reinterprets stored settings.
 */
public final class SaveServiceWorkingMode extends i implements e_2 {
    public final ScreenOffMode mode;
    public final PreferenceManager settings;

    public SaveServiceWorkingMode(PreferenceManager preferenceManager, ScreenOffMode screenOffMode, d_2 continuation) {
        super(2, continuation);
        this.settings = preferenceManager;
        this.mode = screenOffMode;
    }

    @Override
    public final d_2 b(d_2 continuation, Object value) {
        return new SaveServiceWorkingMode(this.settings, this.mode, continuation);
    }

    /**
     * putInt fixes the stored type; getString or getLong on this key throws ClassCastException.
     * apply() persists asynchronously.
     */
    @Override
    public final Object f(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        u0_2.R(result);
        ((SharedPreferences) this.settings.prefs).edit().putInt("ServiceWorkingMode", this.mode.value).apply();
        return t_2.a;
    }

    @Override
    public final Object q(Object scope, Object continuation) {
        // Runs the new copy immediately; unit is always returned.
        SaveServiceWorkingMode saveServiceWorkingMode = (SaveServiceWorkingMode) b((d_2) continuation, (v_2) scope);
        t_2 unit = t_2.a;
        saveServiceWorkingMode.f(unit);
        return unit;
    }
}
