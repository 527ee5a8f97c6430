package app.zaldevik.volumee.testing;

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

/** Test code only: writes the purchased pro product row into the app's own database. */
public final class ProVersion {
    private ProVersion() {
    }

    public static void buy(VolumeeApp app) throws InterruptedException {
        AppDatabase db = (AppDatabase) ((SingletonCImpl) app.componentManager.generatedComponent()).appDatabase.get();
        Product product = new Product("app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "Pro", "",
                ProductType.INAPP, "1,99 €", null, null, "{}");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                DBUtil.performSuspending(db, false, true, new ProductInsertTask(db.productDao(), new Product[] {product}), continuation));
    }
}
