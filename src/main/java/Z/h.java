package Z;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * R8-merged NotificationChannel outlines under the name NotificationHelper calls (API 26+). The
 * factories build the app's channels: c = "PermissionChannel" (name, description), b =
 * "MaintenanceChannel", j = "ClickActionsChannel", n = "MainChannel" (the foreground-service
 * notification, minimum importance). The others set one channel property each; i registers the
 * channel with the NotificationManager.
 */
public final class h {
    private h() {
    }

    /** Loads this outline class before the channel calls; it has nothing else to do. */
    public static void g() {
    }

    public static NotificationChannel c(String name, String description) {
        NotificationChannel channel = new NotificationChannel("PermissionChannel", name, NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(description);
        return channel;
    }

    public static NotificationChannel b(String name) {
        return new NotificationChannel("MaintenanceChannel", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel j(String name) {
        return new NotificationChannel("ClickActionsChannel", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel n(String name) {
        return new NotificationChannel("MainChannel", name, NotificationManager.IMPORTANCE_MIN);
    }

    public static void x(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void A(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void u(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    /** Silent channel: no sound. */
    public static void C(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void D(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    /** A single zero-delay entry: no vibration, as the builder gives below API 26. */
    public static void h(NotificationChannel channel) {
        channel.setVibrationPattern(new long[]{0L});
    }

    public static void m(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void q(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void i(NotificationManager manager, NotificationChannel channel) {
        manager.createNotificationChannel(channel);
    }
}
