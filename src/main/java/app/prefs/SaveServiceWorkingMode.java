/*
 * Coroutine body that saves the chosen ScreenOffMode as its int value under "ServiceWorkingMode"
 * in the preference manager's SharedPreferences. q copies the object through b onto the caller's
 * continuation and runs the copy's f with Unit, which performs the apply() write.
 */
package app.prefs;

import C6.u0_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import I7.i;

import Q7.e_2;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

import clicks.ScreenOffMode;

import prefs.PreferenceManager;

public final class SaveServiceWorkingMode extends i implements e_2 {
    public final ScreenOffMode mode;
    public final PreferenceManager settings;

    public SaveServiceWorkingMode(PreferenceManager preferenceManager, ScreenOffMode screenOffMode, Continuation continuation) {
        super(2, continuation);
        this.settings = preferenceManager;
        this.mode = screenOffMode;
    }

    @Override
    public final Continuation b(Continuation continuation, Object value) {
        return new SaveServiceWorkingMode(this.settings, this.mode, continuation);
    }

    /**
     * The key holds an int, so a reader calling getString or getLong on it would get a
     * ClassCastException from SharedPreferences; callers must read it with getInt.
     */
    @Override
    public final Object f(Object result) {
        u0_2.R(result);
        ((SharedPreferences) this.settings.preferences).edit().putInt("ServiceWorkingMode", this.mode.value).apply();
        return Unit.INSTANCE;
    }

    @Override
    public final Object q(Object scope, Object continuation) {
        SaveServiceWorkingMode saveServiceWorkingMode = (SaveServiceWorkingMode) b((Continuation) continuation, (CoroutineScope) scope);
        Unit unit = Unit.INSTANCE;
        saveServiceWorkingMode.f(unit);
        return unit;
    }
}
