/*
 * Coroutine body bound to one PlayerListState and the preference manager. q copies it through b
 * onto the caller's continuation and runs the copy's f with Unit, which issues a single apply()
 * edit and returns Unit.
 */
package app.prefs;

import C6.u0_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import I7.i;

import Q7.e_2;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

import clicks.PlayerListState;

import prefs.PreferenceManager;

/**
 * Persists PlayerListState.value as an int under "VelnoNixMode"; changing those numbers
 * remaps previously saved choices.
 */
public final class SaveVelnoNixMode extends i implements e_2 {
    public final PlayerListState mode;
    public final PreferenceManager settings;

    public SaveVelnoNixMode(PreferenceManager preferenceManager, PlayerListState playerListState, Continuation continuation) {
        super(2, continuation);
        this.settings = preferenceManager;
        this.mode = playerListState;
    }

    @Override
    public final Continuation b(Continuation continuation, Object value) {
        return new SaveVelnoNixMode(this.settings, this.mode, continuation);
    }

    @Override
    public final Object f(Object result) {
        u0_2.R(result);
        ((SharedPreferences) this.settings.preferences).edit().putInt("VelnoNixMode", this.mode.value).apply();
        return Unit.INSTANCE;
    }

    /**
     * The result of f is discarded and Unit is returned; scope is cast to CoroutineScope only to
     * pass it to b, which ignores it, so a non-scope argument throws here.
     */
    @Override
    public final Object q(Object scope, Object continuation) {
        SaveVelnoNixMode saveVelnoNixMode = (SaveVelnoNixMode) b((Continuation) continuation, (CoroutineScope) scope);
        Unit unit = Unit.INSTANCE;
        saveVelnoNixMode.f(unit);
        return unit;
    }
}
