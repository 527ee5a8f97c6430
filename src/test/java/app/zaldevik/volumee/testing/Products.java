/*
 * Stores Product rows through the app's own insertProducts job, and asks the app's
 * ProVersionChecker whether pro is on. Both block on runBlocking. Both reach the generated
 * singleton component of the application that ApplicationProvider returns, so they act on the
 * test's own app.
 */
package app.zaldevik.volumee.testing;

import androidx.test.core.app.ApplicationProvider;

import app.billing.ProVersionChecker;
import app.zaldevik.volumee.VolumeeApp;
import app.zaldevik.volumee.data.dbmodel.product.Product;
import app.zaldevik.volumee.data.dbmodel.product.ProductState;
import app.zaldevik.volumee.data.dbmodel.product.ProductType;

import database.jobs.InsertProductsJobKt;
import di.SingletonCImpl;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Test code only: products rows as the purchase sync stores them, and pro as the app decides it. */
public final class Products {
    private Products() {
    }

    private static SingletonCImpl component() {
        return (SingletonCImpl) ((VolumeeApp) ApplicationProvider.getApplicationContext()).componentManager.generatedComponent();
    }

    public static void store(String id, ProductState state, String price) throws InterruptedException {
        // An id starting with "sub" makes a subscription with a one-month period "P1M", and any
        // other id makes an in-app product with no period. For example, "sub_app_pro_version"
        // gives SUBS/P1M and "app_pro_version" gives INAPP/null.
        boolean sub = id.startsWith("sub");
        Product product = new Product(id, state, "Pro", "", sub ? ProductType.SUBS : ProductType.INAPP, price, sub ? "P1M" : null, null, "");
        // The call blocks until insertProducts has finished, so a screen observing the table can
        // react right after store returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> InsertProductsJobKt.insertProducts(component().createFavoritesRepository(), product, c));
    }

    /** ProVersionChecker's answer. */
    public static boolean isPro() throws InterruptedException {
        ProVersionChecker checker = component().createBillingManager();
        // runBlocking hands back the suspend result as an Object, which is unboxed here as a
        // Boolean.
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> checker.execute(c));
    }
}
