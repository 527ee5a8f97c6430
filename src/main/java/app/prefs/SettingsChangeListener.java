/*
 * Relays preference changes: for each changed key that SharedPreferences reports, it builds a
 * SettingsChangeCoroutine holding the store and that key and hands it to y_2.w together with the
 * store's scope.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;
import b8.y_2;

import prefs.PreferenceManager;

public final class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceManager store;

    public SettingsChangeListener(PreferenceManager store) {
        this.store = store;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // On newer API levels Android passes a null key after the preferences are cleared, and
        // this check drops those calls.
        if (key != null) {
            PreferenceManager preferenceStore = this.store;
            y_2.w((CoroutineScope) preferenceStore.scope, null, null, new SettingsChangeCoroutine(preferenceStore, key, null), 3);
        }
    }
}
