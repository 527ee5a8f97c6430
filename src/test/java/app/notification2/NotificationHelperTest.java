/*
 * Checks NotificationHelper, taken from the app's action notification controller. One test builds
 * the foreground notification and reads its channel, text, single action and tap intent. The other
 * runs the permission update twice: once with neither access granted, and once after both
 * Settings.Secure entries name the app's services. Because the update is a suspend function, a
 * helper launches it on a main-looper scope and advances the looper clock past its re-check.
 */
package app.notification2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.VolumeeApp;
import app.zaldevik.volumee.services.VolumeKeyAccessibilityService;

import coroutines.CoroutineLauncher;

import java.time.Duration;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The foreground-service notification on MainChannel and the missing-permission notification
 * 9847, re-checked after 10 s and cancelled once both accesses are back.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    private static NotificationHelper helper(VolumeeApp app) {
        // Lets the app's start finish on the main looper before the helper is read from the
        // presenter.
        shadowOf(Looper.getMainLooper()).idle();
        return app.actionNotificationsPresenter.notificationsManager;
    }

    /** Runs updatePermissionNotification on the main looper and lets its 10 s re-check pass. */
    private static void updatePermissionNotification(NotificationHelper helper) {
        // A parentless Job keeps this launch apart from the app's own scopes, on the main looper
        // the test controls.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain()));
        // The lambda ignores its scope and only hands the continuation to the suspend call.
        Function2<CoroutineScope, Continuation<Object>, Object> block =
                (s, continuation) -> helper.updatePermissionNotification(continuation);
        CoroutineLauncher.launch(scope, null, null, (Function2) block, 3);
        // Eleven seconds of looper time cover the 10 s re-check with a second to spare, so both
        // checks have run when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
    }

    @Test
    public void mainNotificationIsOnTheMainChannelWithItsSettingsAction() {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        // The notification is read from the return value, not from the manager; the channel lookup
        // below shows that MainChannel exists.
        Notification notification = helper(app).buildMainNotification();

        assertEquals("MainChannel", notification.getChannelId());
        assertEquals(app.getString(R.string.main_notification_description),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(1, notification.actions.length);
        assertEquals(app.getString(R.string.main_notification_settings), notification.actions[0].title.toString());
        assertNotNull(notification.contentIntent);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(app.getString(R.string.main_channel_name), manager.getNotificationChannel("MainChannel").getName().toString());
    }

    @Test
    public void missingAccessesPostTheNotificationAndGrantingThemCancelsIt() {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        NotificationHelper helper = helper(app);
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        // No access is granted in the test's settings yet, so the first run posts 9847.
        updatePermissionNotification(helper);
        Notification notification = shadowOf(manager).getNotification(9847);
        assertNotNull(notification);
        assertEquals("MaintenanceChannel", notification.getChannelId());
        assertEquals(app.getString(R.string.permission_notification_title),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // The accessibility entry is the flattened component name of
        // VolumeKeyAccessibilityService, the form that setting stores.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, VolumeKeyAccessibilityService.class).flattenToString());
        // The notification-listener entry names the listener class by string under the app's
        // package.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app.getPackageName(), "app.zaldevik.volumee.services.MyNotificationListener").flattenToString());
        // With both accesses present, the second run removes 9847 instead of posting it again.
        updatePermissionNotification(helper);
        assertNull(shadowOf(manager).getNotification(9847));
    }
}
