/*
 * Runs one request against a bound billing service and hands back a Bundle in every outcome rather
 * than propagating exceptions. The bound service reference is read under the client's lock. If
 * none is bound, a bundle built from BillingResults.disconnected is returned and nothing is
 * called. A dead binder and any other exception each become an error bundle, with exception
 * details attached when there are any.
 */
package billing;

import android.os.Bundle;
import android.os.DeadObjectException;

import callbacks.RequestCallback;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {
    public final int apiVersion;
    public final BillingServiceClient service;
    public final String sku;
    public final Bundle extras;
    public final String type;

    public ServiceCallable(BillingServiceClient serviceConnection, int apiVersion, String type, String sku, RequestCallback cb, Bundle bundle) {
        this.service = serviceConnection;
        this.apiVersion = apiVersion;
        this.type = type;
        this.sku = sku;
        this.extras = bundle;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Bundle result;
        BillingServiceClient serviceConnection = this.service;
        int version = this.apiVersion;
        String requestType = this.type;
        String skuId = this.sku;
        Bundle bundle = this.extras;
        try {
            com.google.android.gms.internal.play_billing.c_2 boundService;
            // The lock covers only the read of the reference, so it is not held during the remote
            // call.
            synchronized (serviceConnection.lock) {
                boundService = serviceConnection.service;
            }
            if (boundService == null) {
                result = com.google.android.gms.internal.play_billing.t_2.c(BillingResults.disconnected, 107);
            } else {
                // Sends the request version, type, sku and extras together with this app's own
                // package name.
                result = ((com.google.android.gms.internal.play_billing.a_2) boundService).P0(version, serviceConnection.context.getPackageName(), requestType, skuId, bundle);
            }
        } catch (DeadObjectException e) {
            // A dead remote process is reported with the disconnected result, unlike the generic
            // branch below.
            BillingResult billingResult = BillingResults.disconnected;
            String details = ErrorDetails.describe(e);
            Bundle errorBundle = com.google.android.gms.internal.play_billing.t_2.c(billingResult, 5);
            result = errorBundle;
            // Details are added under ADDITIONAL_LOG_DETAILS only when describe returned text.
            if (details != null) {
                errorBundle.putString("ADDITIONAL_LOG_DETAILS", details);
                result = errorBundle;
            }
        } catch (Exception e2) {
            // Any other failure maps to BillingResults.error.
            BillingResult billingResult2 = BillingResults.error;
            String details2 = ErrorDetails.describe(e2);
            Bundle errorBundle2 = com.google.android.gms.internal.play_billing.t_2.c(billingResult2, 5);
            result = errorBundle2;
            if (details2 != null) {
                errorBundle2.putString("ADDITIONAL_LOG_DETAILS", details2);
                result = errorBundle2;
            }
        }
        return result;
    }
}
