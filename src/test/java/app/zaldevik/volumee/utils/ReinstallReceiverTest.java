/*
 * Sends ACTION_MY_PACKAGE_REPLACED before and after setting MainServiceActive, and checks that the
 * update receiver starts the key service only on the second broadcast.
 */
package app.zaldevik.volumee.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.services.VolumeKeyControllerService;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After an update of the app the manifest's receiver restarts the key service only when the user turned it on. */
@RunWith(RobolectricTestRunner.class)
public class ReinstallReceiverTest {

    @Test
    public void updateRestartsTheKeyServiceOnlyWhenItIsOn() {
        Application app = ApplicationProvider.getApplicationContext();

        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        // The receiver runs only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // With the flag absent, no service is started.
        assertNull(shadowOf(app).getNextStartedService());

        // Written synchronously, so the second broadcast's receiver sees true.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("MainServiceActive", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService takes the oldest start; the first broadcast added none.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VolumeKeyControllerService.class.getName(), started.getComponent().getClassName());
    }
}
