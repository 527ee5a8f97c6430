package app.prefs;

import C6.u0_2;

import C7.t_2;

import G7.d_2;

import H7.a_2;

import I7.i;

import Q7.e_2;

import android.content.SharedPreferences;

import b8.v_2;

import clicks.PlayerListState;

import storage.PreferenceManager;

/**
 * Persists PlayerListState.value as an int under "VelnoNixMode"; changing those numbers
 * remaps previously saved choices.
 */
public final class SaveVelnoNixMode extends i implements e_2 {
    public final PlayerListState mode;
    public final PreferenceManager settings;

    public SaveVelnoNixMode(PreferenceManager preferenceManager, PlayerListState playerListState, d_2 continuation) {
        super(2, continuation);
        this.settings = preferenceManager;
        this.mode = playerListState;
    }

    @Override
    public final d_2 b(d_2 continuation, Object value) {
        return new SaveVelnoNixMode(this.settings, this.mode, continuation);
    }

    /**
     * Only getInt reads this back; mismatched getters throw ClassCastException. apply() gives no
     * failure signal.
     */
    @Override
    public final Object f(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        u0_2.R(result);
        ((SharedPreferences) this.settings.prefs).edit().putInt("VelnoNixMode", this.mode.value).apply();
        return t_2.a;
    }

    @Override
    public final Object q(Object scope, Object continuation) {
        // Runs the copy in place and returns unit.
        SaveVelnoNixMode saveVelnoNixMode = (SaveVelnoNixMode) b((d_2) continuation, (v_2) scope);
        t_2 unit = t_2.a;
        saveVelnoNixMode.f(unit);
        return unit;
    }
}
