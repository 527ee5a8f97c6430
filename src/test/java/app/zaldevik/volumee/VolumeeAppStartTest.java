package app.zaldevik.volumee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.test.core.app.ApplicationProvider;

import app.work.BillingWorkerFactory;
import app.zaldevik.volumee.services.VolumeKeyControllerService;

import android.preference.PreferenceManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start: Robolectric creates the manifest's Application, VolumeeApp, and runs
 * its onCreate before each test, as a phone does when the process starts.
 */
@RunWith(RobolectricTestRunner.class)
public class VolumeeAppStartTest {

    private static VolumeeApp app() {
        return (VolumeeApp) ApplicationProvider.getApplicationContext();
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    /** SaveAppVersion runs on the app's default scope: wait for its write. */
    private static void awaitVersion(int expected) throws InterruptedException {
        for (int i = 0; i < 100 && preferences().getInt("AppVersion", 0) != expected; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(expected, preferences().getInt("AppVersion", 0));
    }

    private static List<String> channelIds() {
        List<String> ids = new ArrayList<>();
        for (NotificationChannel channel : app().getSystemService(NotificationManager.class).getNotificationChannels()) {
            ids.add(channel.getId());
        }
        return ids;
    }

    @Test
    public void freshInstallStartsTheAppAndSavesTheVersion() throws Exception {
        VolumeeApp app = app();
        // Every injected field comes from the DI component.
        assertNotNull(app.appBilling);
        assertNotNull(app.applicationUtils);
        assertNotNull(app.actionNotificationsPresenter);
        assertNotNull(app.analytics);
        assertNotNull(app.defaultActionsInitializer);
        assertNotNull(app.appUpgradeHandler);
        assertNotNull(app.preferenceManager);
        assertNotNull(app.applicationScope);
        assertNotNull(app.proVersionObserver);

        // A fresh install has nothing to migrate; its version is saved for the next start.
        awaitVersion(37);

        // AppBilling follows the process lifecycle: removing it takes one observer away.
        LifecycleRegistry lifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        int observers = lifecycle.getObserverCount();
        lifecycle.removeObserver(app.appBilling);
        assertEquals(observers - 1, lifecycle.getObserverCount());

        // The action-notification presenter listens to the media sessions.
        assertTrue(app.actionNotificationsPresenter.mediaSessionManager.observers
                .contains(app.actionNotificationsPresenter.sessionListener));

        // MainServiceActive was never set: the key service stays off.
        assertNull(shadowOf(app).getNextStartedService());

        // WorkManager builds the app's workers through its factory, which knows the billing worker.
        BillingWorkerFactory factory = (BillingWorkerFactory) app.getWorkManagerConfiguration().getWorkerFactory();
        assertNotNull(factory.workers.get("app.zaldevik.volumee.utils.billing.BillingRefreshWorker"));
    }

    @Test
    public void oldStoredVersionIsUpgradedAtTheNextStart() throws Exception {
        VolumeeApp app = app();
        awaitVersion(37);
        // Settings as version 15 left them, with the key service switched on.
        preferences().edit().putInt("AppVersion", 15).putString("WorkingMode", "1").putBoolean("MainServiceActive", true).commit();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        List<String> channels = channelIds();
        assertFalse(channels.isEmpty());
        for (String id : channels) {
            notifications.deleteNotificationChannel(id);
        }

        // The next start of the process.
        app.onCreate();

        // Below 20: WorkingMode is dropped; then the version is saved as 37.
        assertFalse(preferences().contains("WorkingMode"));
        awaitVersion(37);
        // MainServiceActive: the key service is started.
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals(VolumeKeyControllerService.class.getName(), service.getComponent().getClassName());
        // Below 33: 3 s after the start the upgrade task sets the notification channels up again.
        assertTrue(channelIds().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(channelIds().containsAll(channels));
    }

    @Test
    public void versionBetween20And33KeepsWorkingMode() throws Exception {
        VolumeeApp app = app();
        awaitVersion(37);
        preferences().edit().putInt("AppVersion", 25).putString("WorkingMode", "1").commit();

        app.onCreate();

        assertEquals("1", preferences().getString("WorkingMode", null));
        awaitVersion(37);
    }
}
