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
 * Records the schema marker "AppVersion"; nothing is captured besides the manager.
 */
public final class SaveAppVersion extends i implements e_2 {
    public final PreferenceManager settings;

    public SaveAppVersion(PreferenceManager preferenceManager, d_2 continuation) {
        super(2, continuation);
        this.settings = preferenceManager;
    }

    @Override
    public final d_2 b(d_2 continuation, Object value) {
        return new SaveAppVersion(this.settings, continuation);
    }

    /**
     * Always writes the literal 37, independent of the installed build; it stays 37 until this
     * literal is edited.
     */
    @Override
    public final Object f(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        u0_2.R(result);
        ((SharedPreferences) this.settings.prefs).edit().putInt("AppVersion", 37).apply();
        return t_2.a;
    }

    @Override
    public final Object q(Object scope, Object continuation) {
        // f completes without suspending, so its result is dropped.
        SaveAppVersion saveAppVersion = (SaveAppVersion) b((d_2) continuation, (v_2) scope);
        t_2 unit = t_2.a;
        saveAppVersion.f(unit);
        return unit;
    }
}
