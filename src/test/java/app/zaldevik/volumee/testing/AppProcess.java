package app.zaldevik.volumee.testing;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.util.DBUtil;

import app.zaldevik.volumee.VolumeeApp;
import app.zaldevik.volumee.data.AppDatabase;
import app.zaldevik.volumee.data.dbmodel.product.Product;
import app.zaldevik.volumee.data.dbmodel.product.ProductState;
import app.zaldevik.volumee.data.dbmodel.product.ProductType;

import database.dao.ProductInsertTask;

import di.SingletonCImpl;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test code only: one test is one start of the app's process. Robolectric keeps static fields
 * from test to test, so the process-wide ones the app fills are cleared: the database it opens
 * once (after the test, as the app opens it at its start) and the local broadcast manager with
 * the receivers of earlier tests' services (before and after). Also writes the purchased pro
 * product row into the app's own database.
 */
public final class AppProcess extends ExternalResource {

    public void buyPro(VolumeeApp app) throws InterruptedException {
        AppDatabase db = (AppDatabase) ((SingletonCImpl) app.componentManager.generatedComponent()).appDatabase.get();
        Product product = new Product("app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "Pro", "",
                ProductType.INAPP, "1,99 €", null, null, "{}");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                DBUtil.performSuspending(db, false, true, new ProductInsertTask(db.productDao(), new Product[] {product}), continuation));
    }

    @Override
    protected void before() {
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    @Override
    protected void after() {
        AppDatabase.instance = null;
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }
}
