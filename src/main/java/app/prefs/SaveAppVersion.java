/*
 * Coroutine body that records the fixed int 37 under "AppVersion" in the preference manager's
 * SharedPreferences; it carries no value of its own, only the manager. q copies it through b onto
 * the caller's continuation and runs the copy's f with Unit.
 */
package app.prefs;

import C6.u0_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import I7.i;

import Q7.e_2;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

import prefs.PreferenceManager;

public final class SaveAppVersion extends i implements e_2 {
    public final PreferenceManager settings;

    public SaveAppVersion(PreferenceManager preferenceManager, Continuation continuation) {
        super(2, continuation);
        this.settings = preferenceManager;
    }

    @Override
    public final Continuation b(Continuation continuation, Object value) {
        return new SaveAppVersion(this.settings, continuation);
    }

    /**
     * The number written is a literal, so every run stores the same 37 regardless of any input;
     * the write goes through apply() and does not block.
     */
    @Override
    public final Object f(Object result) {
        u0_2.R(result);
        ((SharedPreferences) this.settings.preferences).edit().putInt("AppVersion", 37).apply();
        return Unit.INSTANCE;
    }

    @Override
    public final Object q(Object scope, Object continuation) {
        SaveAppVersion saveAppVersion = (SaveAppVersion) b((Continuation) continuation, (CoroutineScope) scope);
        Unit unit = Unit.INSTANCE;
        saveAppVersion.f(unit);
        return unit;
    }
}
