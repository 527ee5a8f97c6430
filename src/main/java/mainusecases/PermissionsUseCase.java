package mainusecases;

import app.player.status.AppStatus;
import app.player.status.PlaybackStatusCode;

import permissions.PermissionManager;

import prefs.PreferenceManager;

/**
 * The app status the dashboard shows: DISABLED while the service is off, MISSING_PERMISSIONS while
 * the accessibility service or the notification access is missing, else ENABLED. The access rows
 * are greyed out while the service is off.
 */
public final class PermissionsUseCase extends MainUseCase {
    public final PermissionManager permissionManager;
    public final PreferenceManager preferences;

    public PermissionsUseCase(PermissionManager permissionManager, PreferenceManager preferences) {
        this.permissionManager = permissionManager;
        this.preferences = preferences;
    }

    public AppStatus execute() {
        boolean accessibility = permissionManager.isAccessibilityEnabled();
        boolean notifications = permissionManager.isNotificationEnabled();
        boolean serviceOn = preferences.isServiceEnabled();
        PlaybackStatusCode status = !serviceOn ? PlaybackStatusCode.DISABLED
                : (accessibility && notifications ? PlaybackStatusCode.ENABLED : PlaybackStatusCode.MISSING_PERMISSIONS);
        return new AppStatus(status, accessibility, notifications, !serviceOn, !serviceOn);
    }
}
