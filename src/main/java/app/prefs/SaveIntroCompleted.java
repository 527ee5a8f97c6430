/*
 * Coroutine body that marks "IntroCompleted" as true in the preference manager's
 * SharedPreferences, holding only the manager. q copies it through b onto the caller's
 * continuation and runs the copy's f with Unit, which makes the one write.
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

public final class SaveIntroCompleted extends i implements e_2 {
    public final PreferenceManager settings;

    public SaveIntroCompleted(PreferenceManager preferenceManager, Continuation continuation) {
        super(2, continuation);
        this.settings = preferenceManager;
    }

    @Override
    public final Continuation b(Continuation continuation, Object value) {
        return new SaveIntroCompleted(this.settings, continuation);
    }

    /**
     * Writes true only, so nothing here can set the key back to false, and repeated runs leave the
     * stored value unchanged.
     */
    @Override
    public final Object f(Object result) {
        u0_2.R(result);
        ((SharedPreferences) this.settings.preferences).edit().putBoolean("IntroCompleted", true).apply();
        return Unit.INSTANCE;
    }

    @Override
    public final Object q(Object scope, Object continuation) {
        SaveIntroCompleted saveIntroCompleted = (SaveIntroCompleted) b((Continuation) continuation, (CoroutineScope) scope);
        Unit unit = Unit.INSTANCE;
        saveIntroCompleted.f(unit);
        return unit;
    }
}
