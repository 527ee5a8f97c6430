package billing

import app.zaldevik.volumee.utils.billing.AppBilling
import app.billing2.LaunchBillingFlow
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs in AppBilling's scope after BaseActivity launched a purchase flow: [LaunchBillingFlow] with
 * the launch result. The last constructor argument is the unused completion of the launch form.
 */
class BillingFlowResultCallback(private val billingResult: BillingResult, private val appBilling: AppBilling) : suspend (CoroutineScope) -> Unit {
    constructor(billingResult: BillingResult, appBilling: AppBilling, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(billingResult, appBilling)

    override suspend fun invoke(scope: CoroutineScope) {
        LaunchBillingFlow(billingResult, appBilling)
    }
}
