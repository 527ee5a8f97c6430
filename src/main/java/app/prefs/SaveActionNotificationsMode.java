package app.prefs;

import C6.u0_2;

import C7.t_2;

import G7.d_2;

import H7.a_2;

import I7.i;

import Q7.e_2;

import android.content.SharedPreferences;

import b8.v_2;

import clicks.ModeData;

import storage.PreferenceManager;

/**
 * Stores mode.value, not the enum name, under "ActionNotificationsMode"; editing those strings
 * changes what saved data means.
 */
public final class SaveActionNotificationsMode extends i implements e_2 {
    public final ModeData mode;
    public final PreferenceManager settings;

    public SaveActionNotificationsMode(PreferenceManager preferenceManager, ModeData modeData, d_2 continuation) {
        super(2, continuation);
        this.settings = preferenceManager;
        this.mode = modeData;
    }

    @Override
    public final d_2 b(d_2 continuation, Object value) {
        return new SaveActionNotificationsMode(this.settings, this.mode, continuation);
    }

    @Override
    public final Object f(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        u0_2.R(result);
        // Read back with getString; another getter on this key throws ClassCastException.
        PreferenceManager preferenceManager = this.settings;
        ((SharedPreferences) preferenceManager.prefs).edit().putString("ActionNotificationsMode", this.mode.value).apply();
        return t_2.a;
    }

    @Override
    public final Object q(Object scope, Object continuation) {
        // The copy runs synchronously and its result is discarded.
        SaveActionNotificationsMode saveActionNotificationsMode = (SaveActionNotificationsMode) b((d_2) continuation, (v_2) scope);
        t_2 unit = t_2.a;
        saveActionNotificationsMode.f(unit);
        return unit;
    }
}
