/*
 * Acts on the result of launching a billing flow. A disconnected service is reported to J1_2.D and
 * triggers a reconnect, OK marks the in-app flow active, and any other code is reported and logged
 * as an error.
 */
package app.billing2

import android.util.Log
import app.zaldevik.volumee.utils.billing.AppBilling
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.measurement.J1_2

suspend fun LaunchBillingFlow(billingResult: BillingResult, billing: AppBilling) {
    when (billingResult.responseCode) {
        SERVICE_DISCONNECTED -> {
            // The exception only carries the code and message to J1_2.D and is not thrown.
            J1_2.D(IllegalStateException("Cannot launch billing flow (code: ${billingResult.responseCode}): ${billingResult.debugMessage}"))
            billing.reconnectBillingClient()
        }
        OK -> {
            // HandlePurchaseUpdate sets this back to false once the purchase update arrives.
            billing.inAppActiveFlow.emit(true)
        }
        else -> {
            J1_2.D(IllegalStateException("Cannot launch billing flow (code: ${billingResult.responseCode}): ${billingResult.debugMessage}"))
            Log.e("AppBilling", "Billing failed: ${billingResult.debugMessage}")
        }
    }
}
