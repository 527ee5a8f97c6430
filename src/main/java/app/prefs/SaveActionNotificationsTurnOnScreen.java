/*
 * Coroutine body that stores the enabled flag as a boolean under "ActionNotificationsTurnOnScreen"
 * in the preference manager's SharedPreferences. q rebuilds the object through b with the caller's
 * continuation and runs the copy's f with Unit, which writes the flag through apply().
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

public final class SaveActionNotificationsTurnOnScreen extends i implements e_2 {
    public final boolean enabled;
    public final PreferenceManager settings;

    public SaveActionNotificationsTurnOnScreen(PreferenceManager preferenceManager, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.settings = preferenceManager;
        this.enabled = enabled;
    }

    @Override
    public final Continuation b(Continuation continuation, Object value) {
        return new SaveActionNotificationsTurnOnScreen(this.settings, this.enabled, continuation);
    }

    @Override
    public final Object f(Object result) {
        u0_2.R(result);
        PreferenceManager preferenceManager = this.settings;
        ((SharedPreferences) preferenceManager.preferences).edit().putBoolean("ActionNotificationsTurnOnScreen", this.enabled).apply();
        return Unit.INSTANCE;
    }

    /**
     * q ignores what f returns and always returns Unit; the scope argument is only cast to
     * CoroutineScope, which throws for any other type, and handed to b, which does not use it.
     */
    @Override
    public final Object q(Object scope, Object continuation) {
        SaveActionNotificationsTurnOnScreen saveActionNotificationsTurnOnScreen = (SaveActionNotificationsTurnOnScreen) b((Continuation) continuation, (CoroutineScope) scope);
        Unit unit = Unit.INSTANCE;
        saveActionNotificationsTurnOnScreen.f(unit);
        return unit;
    }
}
