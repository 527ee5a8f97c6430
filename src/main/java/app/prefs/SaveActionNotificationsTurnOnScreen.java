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
 * Saves whether action notifications turn on the screen, keyed "ActionNotificationsTurnOnScreen";
 * renaming the key loses the old value.
 */
public final class SaveActionNotificationsTurnOnScreen extends i implements e_2 {
    public final boolean enabled;
    public final PreferenceManager settings;

    public SaveActionNotificationsTurnOnScreen(PreferenceManager preferenceManager, boolean enabled, d_2 continuation) {
        super(2, continuation);
        this.settings = preferenceManager;
        this.enabled = enabled;
    }

    @Override
    public final d_2 b(d_2 continuation, Object value) {
        return new SaveActionNotificationsTurnOnScreen(this.settings, this.enabled, continuation);
    }

    @Override
    public final Object f(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        u0_2.R(result);
        // apply() is asynchronous: readers see the flag immediately, but a disk failure goes
        // unreported.
        PreferenceManager preferenceManager = this.settings;
        ((SharedPreferences) preferenceManager.prefs).edit().putBoolean("ActionNotificationsTurnOnScreen", this.enabled).apply();
        return t_2.a;
    }

    @Override
    public final Object q(Object scope, Object continuation) {
        // f never waits, so the call completes before returning unit.
        SaveActionNotificationsTurnOnScreen saveActionNotificationsTurnOnScreen = (SaveActionNotificationsTurnOnScreen) b((d_2) continuation, (v_2) scope);
        t_2 unit = t_2.a;
        saveActionNotificationsTurnOnScreen.f(unit);
        return unit;
    }
}
