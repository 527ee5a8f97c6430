package domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.VolumeeApp;
import app.zaldevik.volumee.data.dbmodel.product.ProductState;
import app.zaldevik.volumee.testing.Products;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Once the app has been in the background, a change of the pro state shows notification
 * 9848 (pro purchased / pro expired), once per change.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowNotificationOnPurchaseStateChangeUseCaseTest {

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lets the main looper and the app's background work run for a while. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String title(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void aPurchaseAndAnExpiryAreEachAnnouncedOnce() throws Exception {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // The app goes to the background (ProcessLifecycleOwner's stop): AppBilling starts the
        // pro-state observer, which takes the current state as its baseline.
        app.appBilling.onStop(ProcessLifecycleOwner.get());
        settle();
        assertEquals(0, notifications.size());

        Products.store("app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "4,99 €");
        await(() -> notifications.getNotification(9848) != null);
        assertEquals(app.getString(R.string.pro_purchased_notification_title), title(notifications.getNotification(9848)));

        // A second product bought keeps the app pro: no new notice.
        app.getSystemService(NotificationManager.class).cancelAll();
        Products.store("sub_app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "4,99 €");
        settle();
        assertEquals(0, notifications.size());

        Products.store("app_pro_version", ProductState.STATE_UNPURCHASED, "4,99 €");
        Products.store("sub_app_pro_version", ProductState.STATE_PURCHASED, "4,99 €");
        await(() -> notifications.getNotification(9848) != null);
        assertEquals(app.getString(R.string.pro_expired_notification_title), title(notifications.getNotification(9848)));
    }
}
