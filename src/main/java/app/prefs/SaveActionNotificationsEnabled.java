/*
 * Coroutine body that stores the enabled flag as a boolean under "ActionNotificationsEnabled" in
 * the preference manager's SharedPreferences. q makes a fresh copy through b, bound to the
 * caller's continuation, and runs that copy's f with Unit, and f does the single write.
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

public final class SaveActionNotificationsEnabled extends i implements e_2 {
    public final boolean enabled;
    public final PreferenceManager settings;

    public SaveActionNotificationsEnabled(PreferenceManager preferenceManager, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.settings = preferenceManager;
        this.enabled = enabled;
    }

    /**
     * Builds the copy that q runs; the value argument is not used, so only the captured manager
     * and flag carry over.
     */
    @Override
    public final Continuation b(Continuation continuation, Object value) {
        return new SaveActionNotificationsEnabled(this.settings, this.enabled, continuation);
    }

    @Override
    public final Object f(Object result) {
        u0_2.R(result);
        // apply() updates the in-memory values at once and writes to disk in the background, so f
        // neither waits for nor reports the disk write.
        PreferenceManager preferenceManager = this.settings;
        ((SharedPreferences) preferenceManager.preferences).edit().putBoolean("ActionNotificationsEnabled", this.enabled).apply();
        return Unit.INSTANCE;
    }

    @Override
    public final Object q(Object scope, Object continuation) {
        SaveActionNotificationsEnabled saveActionNotificationsEnabled = (SaveActionNotificationsEnabled) b((Continuation) continuation, (CoroutineScope) scope);
        Unit unit = Unit.INSTANCE;
        saveActionNotificationsEnabled.f(unit);
        return unit;
    }
}
