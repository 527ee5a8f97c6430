package app.power;

import android.content.Context;

import app.notification2.NotificationHelper;

import prefs.PreferenceManager;

/**
 * What the start-up upgrade of stored settings works with (SingletonCImpl.storageManager):
 * VolumeeApp reads the stored AppVersion through preferenceManager, edits the default
 * preferences of context and posts tasks.DelayedUpgradeTask with it.
 */
public final class AppUpgradeHandler {
    public final Context context;
    public final PreferenceManager preferenceManager;
    public final NotificationHelper notificationHelper;

    public AppUpgradeHandler(Context context, PreferenceManager preferenceManager, NotificationHelper notificationHelper) {
        this.context = context;
        this.preferenceManager = preferenceManager;
        this.notificationHelper = notificationHelper;
    }
}
