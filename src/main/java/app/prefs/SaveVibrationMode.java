/*
 * Coroutine body that saves the chosen VibrationMode as text: mode.value goes under
 * "VibrationMode" in the preference manager's SharedPreferences. q copies the object through b
 * onto the caller's continuation and runs the copy's f with Unit, which writes it.
 */
package app.prefs;

import C6.u0_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import I7.i;

import Q7.e_2;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

import clicks.VibrationMode;

import prefs.PreferenceManager;

public final class SaveVibrationMode extends i implements e_2 {
    public final VibrationMode mode;
    public final PreferenceManager settings;

    public SaveVibrationMode(PreferenceManager preferenceManager, VibrationMode vibrationMode, Continuation continuation) {
        super(2, continuation);
        this.settings = preferenceManager;
        this.mode = vibrationMode;
    }

    @Override
    public final Continuation b(Continuation continuation, Object value) {
        return new SaveVibrationMode(this.settings, this.mode, continuation);
    }

    @Override
    public final Object f(Object result) {
        u0_2.R(result);
        // Readers must use getString for this key; under the editor rules a null mode.value
        // removes the key instead of storing a value, and apply() returns before the disk write
        // completes.
        PreferenceManager preferenceManager = this.settings;
        ((SharedPreferences) preferenceManager.preferences).edit().putString("VibrationMode", this.mode.value).apply();
        return Unit.INSTANCE;
    }

    @Override
    public final Object q(Object scope, Object continuation) {
        SaveVibrationMode saveVibrationMode = (SaveVibrationMode) b((Continuation) continuation, (CoroutineScope) scope);
        Unit unit = Unit.INSTANCE;
        saveVibrationMode.f(unit);
        return unit;
    }
}
