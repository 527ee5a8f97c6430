package app.zaldevik.volumee.utils.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.zaldevik.volumee.VolumeeApp;
import app.zaldevik.volumee.data.dbmodel.product.ProductState;
import app.zaldevik.volumee.testing.Products;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * AppBilling keeps the products table in step with Play billing, which is absent here, so
 * the real billing library can't connect and the app stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class AppBillingTest {

    /** WorkManager's own report of a finished run. */
    private static boolean workerSucceeded() {
        return ShadowLog.getLogsForTag("WM-WorkerWrapper").stream().anyMatch(log -> log.msg.startsWith("Worker result SUCCESS"));
    }

    @Test
    public void withoutTheBillingServiceTheAppStaysUnpaidAndTheRefreshIsScheduled() throws Exception {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder(app.getWorkManagerConfiguration()).setExecutor(new SynchronousExecutor()).build());
        // The process comes to the foreground (AppBilling connects and refreshes) and goes to the
        // background: ProcessLifecycleOwner's events to the observer VolumeeApp registered. (Its
        // androidx.startup provider doesn't run under Robolectric, and its owner is one per process.)
        app.appBilling.onStart(ProcessLifecycleOwner.get());
        app.appBilling.onStop(ProcessLifecycleOwner.get());

        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("BillingRefreshWorker").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        assertEquals(TimeUnit.HOURS.toMillis(4), work.get(0).getPeriodicityInfo().getRepeatIntervalMillis());
        assertEquals(TimeUnit.HOURS.toMillis(4), work.get(0).getInitialDelayMillis());

        // Four hours later WorkManager runs it through the app's worker factory.
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(work.get(0).getId());
        for (int i = 0; i < 100 && !workerSucceeded(); i++) {
            Thread.sleep(20);
        }
        assertTrue(workerSucceeded());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Products.isPro());
    }

    @Test
    public void aPurchaseThatFailsTheSignatureCheckIsStoredUnpurchased() throws Exception {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        // Pro, as the test may store it.
        Products.store("app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "4,99 €");
        assertTrue(Products.isPro());

        // No purchase verifies without the app's licence key: the update marks the product unpurchased.
        Purchase purchase = new Purchase("{\"productId\":\"app_pro_version\",\"purchaseState\":0,\"purchaseToken\":\"t\",\"acknowledged\":true}", "c2lnbmF0dXJl");
        app.appBilling.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(purchase));
        for (int i = 0; i < 100 && Products.isPro(); i++) {
            Thread.sleep(20);
        }
        assertFalse(Products.isPro());
    }
}
