/*
 * Holds the PreferenceManager for action notification settings, passing 0 to ProviderBase.
 */
package app.notification;

import prefs.PreferenceManager;

import providers.ProviderBase;

public final class ActionNotificationsSettings extends ProviderBase {
    public final PreferenceManager store;

    public ActionNotificationsSettings(PreferenceManager store) {
        super(0);
        this.store = store;
    }
}
