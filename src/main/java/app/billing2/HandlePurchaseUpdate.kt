/*
 * Dispatches a purchase update on its response code: only OK hands purchases to
 * AppBilling.processPurchases, and cancellation, already-owned, developer error and other codes
 * are only logged. Every path then emits false to inAppActiveFlow, undoing the true that
 * LaunchBillingFlow emits on a successful launch.
 */
package app.billing2

import android.util.Log
import app.zaldevik.volumee.utils.billing.AppBilling
import com.android.billingclient.api.BillingClient.BillingResponseCode.DEVELOPER_ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

suspend fun HandlePurchaseUpdate(
    billingResult: BillingResult,
    purchases: List<Purchase>?,
    billing: AppBilling,
) {
    when (billingResult.responseCode) {
        // A null purchase list on OK is skipped silently, and processPurchases always receives
        // null as its second argument here.
        OK -> purchases?.let { billing.processPurchases(it, null) }
        USER_CANCELED -> Log.i("AppBilling", "onPurchasesUpdated: User canceled the purchase")
        ITEM_ALREADY_OWNED -> Log.i("AppBilling", "onPurchasesUpdated: The user already owns this item")
        DEVELOPER_ERROR -> Log.e(
            "AppBilling",
            "onPurchasesUpdated: Developer error - config not recognized: ${billingResult.debugMessage}"
        )
        else -> {
            // Codes not matched above are logged at debug level with their numeric value and debug
            // message.
            Log.d(
                "AppBilling",
                "BillingResult [" + billingResult.responseCode + "]: " + billingResult.debugMessage,
            )
        }
    }

    // No matter what the end-result is, reset the in-app active state
    billing.inAppActiveFlow.emit(false)
}
