/*
 * Drives the dashboard's service switch through a real MainNavActivity: a first click must save
 * MainServiceActive as true, tag the switch "active" and start VolumeKeyControllerService, and a
 * second click must save false and make that service stop itself. Robolectric only records
 * startService calls, so the test builds the service itself from the recorded intent; await polls
 * because the switch is handled off the main thread.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.VolumeeApp;
import app.zaldevik.volumee.services.VolumeKeyControllerService;
import app.zaldevik.volumee.ui.main.MainNavActivity;

import android.preference.PreferenceManager;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The service switch on the dashboard: on saves MainServiceActive and starts the key service
 * in the foreground; off saves it again and the local DESTROY_SERVICE broadcast stops the service.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceToggleHandlerTest {

    /** The switch is saved and followed on background threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times, about 2 s, and returns whether or not the condition held; the
        // asserts after each await do the checking.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs main-thread work queued by the final background step before the
        // asserts read state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchStartsAndStopsTheKeyService() throws InterruptedException {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // commit() rather than apply() so the flag is stored before the activity is built.
        preferences.edit().putBoolean("IntroCompleted", true).commit();
        MainNavActivity activity = Robolectric.buildActivity(MainNavActivity.class, new Intent(app, MainNavActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View toggle = activity.findViewById(R.id.lottie_animation_view);
        // Drops services started while the activity was set up, so getNextStartedService returns
        // the one the click starts.
        shadowOf(app).clearStartedServices();

        toggle.performClick();
        await(() -> preferences.getBoolean("MainServiceActive", false) && "active".equals(toggle.getTag()));

        assertTrue(preferences.getBoolean("MainServiceActive", false));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VolumeKeyControllerService.class.getName(), started.getComponent().getClassName());
        // onStartCommand gets flags 0 and startId 1; the built instance is what isStoppedBySelf is
        // read from.
        VolumeKeyControllerService service = Robolectric.buildService(VolumeKeyControllerService.class, started).create().startCommand(0, 1).get();
        assertFalse(shadowOf(service).isStoppedBySelf());

        toggle.performClick();
        // Passes only once both the saved false and the service's own stopSelf call are seen.
        await(() -> !preferences.getBoolean("MainServiceActive", true) && shadowOf(service).isStoppedBySelf());

        assertFalse(preferences.getBoolean("MainServiceActive", true));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
