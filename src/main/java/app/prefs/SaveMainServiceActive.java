package app.prefs;

import C6.u0_2;

import C7.t_2;

import G7.d_2;

import H7.a_2;

import I7.i;

import Q7.e_2;

import android.content.SharedPreferences;

import b8.v_2;

import storage.PreferenceManager;

/**
 * Records whether the main service is active, under "MainServiceActive"; a rename strands the
 * stored flag.
 */
public final class SaveMainServiceActive extends i implements e_2 {
    public final boolean active;
    public final PreferenceManager settings;

    public SaveMainServiceActive(PreferenceManager preferenceManager, boolean active, d_2 continuation) {
        super(2, continuation);
        this.settings = preferenceManager;
        this.active = active;
    }

    @Override
    public final d_2 b(d_2 continuation, Object value) {
        return new SaveMainServiceActive(this.settings, this.active, continuation);
    }

    @Override
    public final Object f(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        u0_2.R(result);
        // apply() changes memory immediately and persists later, so a crash right after may lose
        // this write.
        PreferenceManager preferenceManager = this.settings;
        ((SharedPreferences) preferenceManager.prefs).edit().putBoolean("MainServiceActive", this.active).apply();
        return t_2.a;
    }

    @Override
    public final Object q(Object scope, Object continuation) {
        // Runs the copy synchronously and returns unit.
        SaveMainServiceActive saveMainServiceActive = (SaveMainServiceActive) b((d_2) continuation, (v_2) scope);
        t_2 unit = t_2.a;
        saveMainServiceActive.f(unit);
        return unit;
    }
}
