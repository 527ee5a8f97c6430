/*
 * Coroutine body that stores the active flag as a boolean under "MainServiceActive" in the
 * preference manager's SharedPreferences. q copies the object through b onto the caller's
 * continuation and runs the copy's f with Unit, which issues the write.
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

public final class SaveMainServiceActive extends i implements e_2 {
    public final boolean active;
    public final PreferenceManager settings;

    public SaveMainServiceActive(PreferenceManager preferenceManager, boolean active, Continuation continuation) {
        super(2, continuation);
        this.settings = preferenceManager;
        this.active = active;
    }

    /**
     * Copies both captured fields, so the instance q runs writes the same active value this one
     * was built with; the value argument is unused.
     */
    @Override
    public final Continuation b(Continuation continuation, Object value) {
        return new SaveMainServiceActive(this.settings, this.active, continuation);
    }

    @Override
    public final Object f(Object result) {
        u0_2.R(result);
        // apply() makes the new value visible to readers of these preferences at once while the
        // disk write finishes in the background.
        PreferenceManager preferenceManager = this.settings;
        ((SharedPreferences) preferenceManager.preferences).edit().putBoolean("MainServiceActive", this.active).apply();
        return Unit.INSTANCE;
    }

    @Override
    public final Object q(Object scope, Object continuation) {
        SaveMainServiceActive saveMainServiceActive = (SaveMainServiceActive) b((Continuation) continuation, (CoroutineScope) scope);
        Unit unit = Unit.INSTANCE;
        saveMainServiceActive.f(unit);
        return unit;
    }
}
