/*
 * Handles a click on the purchase button. It first logs an analytics event. If the selected plan
 * is not yet bought, it asks billingHelper for billing flow parameters for that plan and passes a
 * non-null result to the view model's launchBillingFlow. When the selected plan is already owned,
 * it may open subscription management instead. Labels 1 and 2 record which product request
 * suspended, and both resume paths do the same work on the returned value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.billing.ui

import C6.u0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import I7.KotlinSuspendLambda
import I7.LambdaFunction2
import kotlinx.coroutines.CoroutineScope
import app.ui.LaunchBillingFlow
import app.billing.ProductIdParams
import model.ProVersionUiState
import app.billing.ui.PlanType as BillingPlan

class PurchaseClickCoroutine(val viewModel: ProVersionViewModel, completion: Continuation<Any?>?) : KotlinSuspendLambda(2, completion), LambdaFunction2<CoroutineScope, Continuation<Any?>, Any?> {
    var label = 0

    override fun b(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        return PurchaseClickCoroutine(viewModel, completion as Continuation<Any?>)
    }

    override fun f(result: Any?): Any? {
        var launchBillingFlow = result
        val viewModel = viewModel
        // Copied into a local so every branch reads the state saved before this resume; writes go
        // to this.label.
        val label = label
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Label 2: resumed after the lifetime product request, so the result holds a
                // LaunchBillingFlow or null.
                u0_2.R(launchBillingFlow)
                launchBillingFlow = launchBillingFlow as LaunchBillingFlow?
                if (launchBillingFlow != null) {
                    viewModel.launchBillingFlow(launchBillingFlow)
                }
                return Unit
            }
            // Label 1: resumed after the subscription product request; same handling as label 2.
            u0_2.R(launchBillingFlow)
            launchBillingFlow = launchBillingFlow as LaunchBillingFlow?
            if (launchBillingFlow != null) {
                viewModel.launchBillingFlow(launchBillingFlow)
            }
            return Unit
        }
        u0_2.R(launchBillingFlow)
        viewModel.analytics.logEvent("purchase_button_clicked", null)
        // SUBSCRIPTION is checked first. For example, if SUBSCRIPTION is selected but already
        // bought, both requests are skipped, because the LIFETIME check also requires LIFETIME to
        // be selected.
        if (viewModel.selectedPlan == BillingPlan.SUBSCRIPTION && viewModel.isSubscriptionUnpurchased()) {
            this.label = 1
            launchBillingFlow = viewModel.billingHelper.launchBillingFlow(ProductIdParams("sub_app_pro_version"), this)
            // When the request returns without suspending, its value is handled here directly and
            // the resume branches are not used.
            if (launchBillingFlow == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
            launchBillingFlow = launchBillingFlow as LaunchBillingFlow?
            if (launchBillingFlow != null) {
                viewModel.launchBillingFlow(launchBillingFlow)
            }
            return Unit
        }
        if (viewModel.selectedPlan == BillingPlan.LIFETIME && viewModel.isLifetimeUnpurchased()) {
            this.label = 2
            launchBillingFlow = viewModel.billingHelper.launchBillingFlow(ProductIdParams("app_pro_version"), this)
            if (launchBillingFlow == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
            launchBillingFlow = launchBillingFlow as LaunchBillingFlow?
            if (launchBillingFlow != null) {
                viewModel.launchBillingFlow(launchBillingFlow)
            }
            return Unit
        }
        // Nothing left to buy: open the subscription management when the error is shown
        val errorState = (viewModel.currentValue as ProVersionUiState).buyButton
        // With a null buyButton, or one whose enabled is false, the click has no further effect.
        if (errorState != null && errorState.enabled) {
            viewModel.openSubscriptionManagement()
        }
        return Unit
    }

    override fun q(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (b(p2, p1) as PurchaseClickCoroutine).f(Unit)
    }
}
