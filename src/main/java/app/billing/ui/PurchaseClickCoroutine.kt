package app.billing.ui

import C6.u0_2
import C7.t_2
import G7.d_2
import H7.a_2
import I7.i
import Q7.e_2
import b8.v_2
import app.ui.LaunchBillingFlow
import app.billing.ProductIdParams
import uistate.ProVersionUiState

/**
 * Handles a purchase tap. Label 0 is the first run, 1 resumes after requesting the subscription
 * flow, and 2 after requesting the lifetime flow. Both resume paths apply the same null check
 * before launching.
 */
class PurchaseClickCoroutine(val viewModel: ProVersionViewModel, completion: d_2<Any?>?) : i(2, completion), e_2<v_2, d_2<Any?>, Any?> {
    var label = 0

    override fun b(completion: d_2<*>, value: Any?): d_2<t_2> {
        return PurchaseClickCoroutine(viewModel, completion as d_2<Any?>)
    }

    override fun f(result: Any?): Any? {
        var launchBillingFlow = result
        val viewModel = viewModel
        val label = label
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                u0_2.R(launchBillingFlow)
                launchBillingFlow = launchBillingFlow as LaunchBillingFlow?
                if (launchBillingFlow != null) {
                    viewModel.launchBillingFlow(launchBillingFlow)
                }
                return t_2.a
            }
            u0_2.R(launchBillingFlow)
            launchBillingFlow = launchBillingFlow as LaunchBillingFlow?
            if (launchBillingFlow != null) {
                viewModel.launchBillingFlow(launchBillingFlow)
            }
            return t_2.a
        }
        u0_2.R(launchBillingFlow)
        // Logged before any plan check, so the tap is recorded even when nothing can be bought.
        viewModel.analytics.logEvent("purchase_button_clicked", null)
        // The subscription branch is tried first. The lifetime branch is reached only when this
        // one does not apply.
        if (viewModel.selectedPlan == BillingPlan.SUBSCRIPTION && viewModel.isSubscriptionUnpurchased()) {
            this.label = 1
            launchBillingFlow = viewModel.billingHandler.launchBillingFlow(ProductIdParams("sub_app_pro_version"), this)
            if (launchBillingFlow == a_2.COROUTINE_SUSPENDED) return a_2.COROUTINE_SUSPENDED
            launchBillingFlow = launchBillingFlow as LaunchBillingFlow?
            if (launchBillingFlow != null) {
                viewModel.launchBillingFlow(launchBillingFlow)
            }
            return t_2.a
        }
        if (viewModel.selectedPlan == BillingPlan.LIFETIME && viewModel.isLifetimeUnpurchased()) {
            this.label = 2
            launchBillingFlow = viewModel.billingHandler.launchBillingFlow(ProductIdParams("app_pro_version"), this)
            if (launchBillingFlow == a_2.COROUTINE_SUSPENDED) return a_2.COROUTINE_SUSPENDED
            launchBillingFlow = launchBillingFlow as LaunchBillingFlow?
            if (launchBillingFlow != null) {
                viewModel.launchBillingFlow(launchBillingFlow)
            }
            return t_2.a
        }
        // Nothing left to buy: open the subscription management when the error is shown
        val errorState = (viewModel.currentValue() as ProVersionUiState).error
        if (errorState != null && errorState.visible) {
            viewModel.openSubscriptionManagement()
        }
        return t_2.a
    }

    override fun q(p1: v_2, p2: d_2<Any?>): Any? {
        return (b(p2, p1) as PurchaseClickCoroutine).f(t_2.a)
    }
}
