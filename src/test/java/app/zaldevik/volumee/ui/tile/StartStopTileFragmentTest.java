/*
 * Replaces StatusBarManager.requestAddTileService with a shadow that records the request and never
 * answers, so the test plays SystemUI's part. The test opens the tile screen from settings and
 * taps add without pro, expecting no request and the buy-pro snackbar. It then stores a purchased
 * pro product, taps again and checks the recorded component and label. Last, it runs the recorded
 * callback on the recorded executor and waits for the result snackbar.
 */
package app.zaldevik.volumee.ui.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.StatusBarManager;
import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.VolumeeApp;
import app.zaldevik.volumee.data.dbmodel.product.ProductState;
import app.zaldevik.volumee.services.StartStopTileService;
import app.zaldevik.volumee.testing.Products;
import app.zaldevik.volumee.testing.AppScreens;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStatusBarManager;

/** The add-tile screen asks SystemUI to add the tile (pro only) and shows SystemUI's answer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartStopTileFragmentTest.SystemUi.class)
public class StartStopTileFragmentTest {

    /** SystemUI's side of StatusBarManager.requestAddTileService: keeps the last request. */
    @Implements(StatusBarManager.class)
    public static class SystemUi extends ShadowStatusBarManager {
        /**
         * Static, so the test reads the last request through the class without holding the shadow
         * instance; the values outlive a test, which is why the test clears tile first.
         */
        static ComponentName tile;
        static CharSequence label;
        static Executor executor;
        static Consumer<Integer> callback;

        /**
         * Only stores its arguments: the result callback stays pending until the test calls it.
         */
        @Implementation
        protected void requestAddTileService(ComponentName component, CharSequence tileLabel, Icon icon,
                Executor resultExecutor, Consumer<Integer> resultCallback) {
            tile = component;
            label = tileLabel;
            executor = resultExecutor;
            callback = resultCallback;
        }
    }

    @Test
    public void addTileIsRefusedWithoutProAndItsResultIsShownWithPro() throws InterruptedException {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        // Clears a request left by an earlier test, so the null check below reflects this tap
        // only.
        SystemUi.tile = null;
        StartStopTileFragment fragment = (StartStopTileFragment) AppScreens.openFromSettings(R.id.customTileButton);
        View addButton = fragment.requireView().findViewById(R.id.addTileButton);

        addButton.performClick();
        AppScreens.idle();
        // No request reached SystemUI, since the shadow sets tile on every call.
        assertNull(SystemUi.tile);
        AppScreens.await(() -> AppScreens.shows(fragment.requireView(), app.getString(R.string.start_stop_tile_snackbar_buy_pro_version)));

        // The await after storing waits until the view model's tileAdded flag turns true, so the
        // next tap isn't judged by the unpaid state.
        Products.store("app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "1,99 €");
        AppScreens.await(() -> fragment.getViewModel().tileAdded);
        addButton.performClick();
        AppScreens.idle();
        assertEquals(new ComponentName(app, StartStopTileService.class), SystemUi.tile);
        assertEquals(app.getString(R.string.app_name), SystemUi.label.toString());

        // SystemUI answers the way the platform does: the callback runs on the app's executor.
        SystemUi.executor.execute(() -> SystemUi.callback.accept(StatusBarManager.TILE_ADD_REQUEST_RESULT_TILE_ADDED));
        // The expected snackbar text carries the numeric result code formatted as a string.
        AppScreens.await(() -> AppScreens.shows(fragment.requireView(),
                app.getString(R.string.start_stop_tile_snackbar_result, String.valueOf(StatusBarManager.TILE_ADD_REQUEST_RESULT_TILE_ADDED))));
    }
}
