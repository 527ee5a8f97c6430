package billing

import app.zaldevik.volumee.utils.billing.AppBilling
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs in AppBilling's scope after BaseActivity launched a purchase flow. A product the user
 * already owns gets no purchase callback, so its purchase states are refreshed from the store.
 * The last constructor argument is the unused completion of the launch form.
 */
class BillingFlowResultCallback(private val billingResult: BillingResult, private val appBilling: AppBilling) : suspend (CoroutineScope) -> Unit {
    constructor(billingResult: BillingResult, appBilling: AppBilling, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(billingResult, appBilling)

    override suspend fun invoke(scope: CoroutineScope) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            appBilling.refreshPurchaseStates()
        }
    }
}
