/*
 * Stores SELECTED as the VelnoNixMode preference, collects VelnoNixModePreference.flow() on the IO
 * dispatcher into an AtomicReference, and checks that the first value read is ALL while no pro
 * product is stored. It then stores a purchased app_pro_version and waits for the same collector
 * to see SELECTED, so the mode is read again when the pro state changes without resubscribing.
 */
package velnonix;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.VolumeeApp;
import app.zaldevik.volumee.data.dbmodel.product.ProductState;
import app.zaldevik.volumee.testing.AppScreens;
import app.zaldevik.volumee.testing.Products;

import clicks.PlayerListState;

import android.preference.PreferenceManager;

import di.SingletonCImpl;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The supported-players mode the key service reads counts only with pro; without it every player is served (ALL). */
@RunWith(RobolectricTestRunner.class)
public class VelnoNixModePreferenceTest {

    @Test
    public void storedSelectedModeCountsOnlyWithPro() throws InterruptedException {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        // The enum's int value is what is stored; commit() writes it before the flow first reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("VelnoNixMode", PlayerListState.SELECTED.value).commit();
        SingletonCImpl singleton = (SingletonCImpl) app.componentManager.generatedComponent();
        VelnoNixModePreference mode = new VelnoNixModePreference(singleton.createDataStore(), singleton.createDataSource());
        // AtomicReference because the collector writes from an IO thread while the test thread
        // reads.
        AtomicReference<Object> read = new AtomicReference<>();
        // Implements Kotlin's suspend lambda from Java: the continuation goes unused and returning
        // Unit completes the call without suspending.
        FlowKt.launchIn(FlowKt.onEach(mode.flow(), (value, continuation) -> {
            read.set(value);
            return kotlin.Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));

        AppScreens.await(() -> read.get() != null);
        assertEquals(PlayerListState.ALL, read.get());

        Products.store("app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "1,99 €");
        AppScreens.await(() -> read.get() == PlayerListState.SELECTED);
    }
}
