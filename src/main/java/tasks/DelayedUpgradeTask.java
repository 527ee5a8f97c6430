package tasks;

import app.notification2.NotificationHelper;
import app.power.AppUpgradeHandler;

/**
 * Upgrade step VolumeeApp posts 3 s after start when the stored settings come from a version
 * before 33: kind 6 sets up the notification channels of the current version again, so a
 * channel an older version created is brought to the current name and settings.
 */
public final class DelayedUpgradeTask implements Runnable {
    public final int kind;
    public final AppUpgradeHandler handler;

    public DelayedUpgradeTask(int kind, AppUpgradeHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (kind == 6) {
            NotificationHelper notificationHelper = handler.notificationHelper;
            notificationHelper.createMainChannel();
            notificationHelper.createPermissionChannel();
        }
    }
}
