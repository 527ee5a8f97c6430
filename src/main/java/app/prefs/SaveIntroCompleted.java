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
 * Marks the intro as done; this class only sets true and never resets it.
 */
public final class SaveIntroCompleted extends i implements e_2 {
    public final PreferenceManager settings;

    public SaveIntroCompleted(PreferenceManager preferenceManager, d_2 continuation) {
        super(2, continuation);
        this.settings = preferenceManager;
    }

    @Override
    public final d_2 b(d_2 continuation, Object value) {
        return new SaveIntroCompleted(this.settings, continuation);
    }

    /**
     * Writes true under "IntroCompleted" with apply(), so memory changes at once while the disk
     * write happens later, unreported.
     */
    @Override
    public final Object f(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        u0_2.R(result);
        ((SharedPreferences) this.settings.prefs).edit().putBoolean("IntroCompleted", true).apply();
        return t_2.a;
    }

    @Override
    public final Object q(Object scope, Object continuation) {
        // Copy is run synchronously; unit returned either way.
        SaveIntroCompleted saveIntroCompleted = (SaveIntroCompleted) b((d_2) continuation, (v_2) scope);
        t_2 unit = t_2.a;
        saveIntroCompleted.f(unit);
        return unit;
    }
}
