/*
 * Coroutine body that saves the chosen ModeData as text: the string in mode.value goes under
 * "ActionNotificationsMode" in the preference manager's SharedPreferences. q copies this object
 * through b onto the caller's continuation and runs the copy's f with Unit, which performs the
 * write.
 */
package app.prefs;

import C6.u0_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import I7.i;

import Q7.e_2;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

import clicks.ModeData;

import prefs.PreferenceManager;

public final class SaveActionNotificationsMode extends i implements e_2 {
    public final ModeData mode;
    public final PreferenceManager settings;

    public SaveActionNotificationsMode(PreferenceManager preferenceManager, ModeData modeData, Continuation continuation) {
        super(2, continuation);
        this.settings = preferenceManager;
        this.mode = modeData;
    }

    @Override
    public final Continuation b(Continuation continuation, Object value) {
        return new SaveActionNotificationsMode(this.settings, this.mode, continuation);
    }

    @Override
    public final Object f(Object result) {
        u0_2.R(result);
        // Readers must use getString for this key; under the SharedPreferences editor rules a null
        // mode.value would remove the key instead of storing a value.
        PreferenceManager preferenceManager = this.settings;
        ((SharedPreferences) preferenceManager.preferences).edit().putString("ActionNotificationsMode", this.mode.value).apply();
        return Unit.INSTANCE;
    }

    @Override
    public final Object q(Object scope, Object continuation) {
        SaveActionNotificationsMode saveActionNotificationsMode = (SaveActionNotificationsMode) b((Continuation) continuation, (CoroutineScope) scope);
        Unit unit = Unit.INSTANCE;
        saveActionNotificationsMode.f(unit);
        return unit;
    }
}
