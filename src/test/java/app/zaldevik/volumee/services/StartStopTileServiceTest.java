/*
 * Builds the quick settings tile service and takes it through its states: unavailable while no pro
 * product is stored, inactive once one is, active after a tap switches the key service on, and
 * inactive again after a second tap. The product store and the service switch finish off the test
 * thread, so each change is awaited by polling before onStartListening refreshes the tile.
 */
package app.zaldevik.volumee.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.service.quicksettings.Tile;

import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.VolumeeApp;
import app.zaldevik.volumee.data.dbmodel.product.ProductState;
import app.zaldevik.volumee.testing.Products;

import android.preference.PreferenceManager;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tile is unavailable without pro, shows the service flag with it, and a tap runs the service switch. */
@RunWith(RobolectricTestRunner.class)
public class StartStopTileServiceTest {

    /**
     * Polls up to 150 times, 20 ms apart (about 3 s), idling the main looper each round so posted
     * work runs. The last check is asserted, so a timeout fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void tileFollowsProAndTheServiceFlagAndATapSwitchesTheService() throws InterruptedException {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        // Lets work posted during the app's start run before the tile service is created.
        shadowOf(Looper.getMainLooper()).idle();
        StartStopTileService tile = Robolectric.buildService(StartStopTileService.class).create().get();
        tile.onStartListening();
        assertEquals(Tile.STATE_UNAVAILABLE, tile.getQsTile().getState());

        Products.store("app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "1,99 €");
        // proObserver.enabled turns true once the stored product has reached the tile.
        await(() -> tile.proObserver.enabled);
        // The tile's state is read again only here, so each state check follows a call to
        // onStartListening.
        tile.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());

        tile.onClick();
        // The tap writes MainServiceActive as true, and the key service start is checked after
        // that.
        await(() -> PreferenceManager.getDefaultSharedPreferences(app).getBoolean("MainServiceActive", false));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VolumeKeyControllerService.class.getName(), started.getComponent().getClassName());
        tile.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());

        tile.onClick();
        // The default is true, so the wait ends only once the flag has actually been written as
        // false.
        await(() -> !PreferenceManager.getDefaultSharedPreferences(app).getBoolean("MainServiceActive", true));
        tile.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
    }
}
