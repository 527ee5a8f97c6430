/*
 * Collects product updates from a flow into ProVersionViewModel, in one of two modes chosen by the
 * int given at construction. Mode 0 tracks the lifetime product and any other value the
 * subscription product. Each emission first checks whether an already tracked product has just
 * become purchased and acknowledged. It then stores the new product and rebuilds the status
 * message, that plan's option and the plan options, launching them as one partial update. Finally
 * refreshState is told whether this emission changed the plan from not purchased to purchased.
 */
package app.billing.ui;

import app.zaldevik.volumee.data.dbmodel.product.Product;
import app.zaldevik.volumee.data.dbmodel.product.ProductState;

import billingstate.PurchaseCompletedEvent;

import model.LifetimeOption;
import model.PlanOption;
import model.StatusMessage;
import model.SubscriptionOption;

import com.google.android.gms.internal.measurement.e2_2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import periods.ParsedPeriod;
import text.DurationDisplayableString;
import text.LiteralString;
import text.ResDisplayableString;

public final class ProductStateCollector implements FlowCollector {
    public final int kind;
    public final ProVersionViewModel viewModel;

    public ProductStateCollector(ProVersionViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int i = this.kind;
        ProVersionViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                Product product = (Product) value;
                // The completion event fires only on a change: a product was already stored, the
                // view model did not yet report lifetime purchased, and the new product is
                // STATE_PURCHASED_AND_ACKNOWLEDGED. The first emission never fires it, because
                // lifetimeProduct is still null then.
                if (viewModel.lifetimeProduct != null && !viewModel.isLifetimePurchased() && (product == null ? null : product.getState()) == ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED) {
                    viewModel.applyPartialStates(PurchaseCompletedEvent.INSTANCE);
                    // When a subscription is also reported purchased, the purchase error is shown
                    // after the completion event.
                    if (viewModel.isSubscriptionPurchased()) {
                        viewModel.showPurchaseError();
                    }
                }
                // Captured before lifetimeProduct is replaced, so the later call after the
                // assignment can differ from it.
                boolean wasLifetimePurchased = viewModel.isLifetimePurchased();
                viewModel.lifetimeProduct = product;
                StatusMessage statusMessage = viewModel.getStatusMessage();
                ResDisplayableString resDisplayableString = null;
                String price = product == null ? null : product.getPrice();
                // A null or empty price leaves the price text null. The option then gets no price
                // text unless the plan is purchased.
                if (price != null && price.length() != 0) {
                    resDisplayableString = new ResDisplayableString(2131886171, new LiteralString(price));
                }
                ResDisplayableString resDisplayableString2 = new ResDisplayableString(2131886173);
                // Once purchased, the fixed string resource replaces the price text whatever the
                // price is.
                ResDisplayableString resDisplayableString3 = viewModel.isLifetimePurchased() ? resDisplayableString2 : resDisplayableString;
                // The option is checked when the user chose the lifetime plan or the plan is
                // already purchased.
                boolean lifetimeChecked = viewModel.selectedPlan == PlanType.LIFETIME || viewModel.isLifetimePurchased();
                viewModel.launchPartialUpdate(new PlanOption[]{statusMessage, new LifetimeOption(resDisplayableString3, lifetimeChecked), viewModel.buildPlanOptions()});
                // Passes true only when this emission changed the lifetime plan from not purchased
                // to purchased.
                ProVersionViewModel.refreshState(viewModel, !wasLifetimePurchased && viewModel.isLifetimePurchased());
                return Unit.INSTANCE;
            default:
                Product product2 = (Product) value;
                // Same change check as the lifetime branch, except that no purchase error follows
                // it here.
                if (viewModel.subscriptionProduct != null && !viewModel.isSubscriptionPurchased() && (product2 == null ? null : product2.getState()) == ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED) {
                    viewModel.applyPartialStates(PurchaseCompletedEvent.INSTANCE);
                }
                boolean wasSubscriptionPurchased = viewModel.isSubscriptionPurchased();
                viewModel.subscriptionProduct = product2;
                StatusMessage statusMessage2 = viewModel.getStatusMessage();
                ResDisplayableString resDisplayableString4 = null;
                String subscriptionPeriod = product2 == null ? null : product2.getSubscriptionPeriod();
                ParsedPeriod period = subscriptionPeriod == null ? null : e2_2.Q(subscriptionPeriod);
                String price2 = product2 == null ? null : product2.getPrice();
                // The price line needs both a parsed period and a non-empty price. A null period
                // string, a null result from e2_2.Q or a missing price leaves it null.
                ResDisplayableString resDisplayableString5 = (period == null || price2 == null || price2.length() == 0) ? null : new ResDisplayableString(2131886175, new LiteralString(price2), new DurationDisplayableString(period.duration, true));
                ResDisplayableString resDisplayableString6 = new ResDisplayableString(2131886173);
                String freeTrialPeriod = product2 != null ? product2.getFreeTrialPeriod() : null;
                ParsedPeriod trialPeriod = freeTrialPeriod != null ? e2_2.Q(freeTrialPeriod) : null;
                // Trial text does not depend on purchase state. It is built whenever a trial
                // period parses, even after purchase.
                if (trialPeriod != null) {
                    resDisplayableString4 = new ResDisplayableString(2131886170, new DurationDisplayableString(trialPeriod.duration, false));
                }
                ResDisplayableString resDisplayableString7 = viewModel.isSubscriptionPurchased() ? resDisplayableString6 : resDisplayableString5;
                // The option is checked when the user chose the subscription plan or it is already
                // purchased.
                boolean subscriptionChecked = viewModel.selectedPlan == PlanType.SUBSCRIPTION || viewModel.isSubscriptionPurchased();
                viewModel.launchPartialUpdate(new PlanOption[]{statusMessage2, new SubscriptionOption(resDisplayableString4, resDisplayableString7, subscriptionChecked, viewModel.isLifetimePurchased()), viewModel.buildPlanOptions()});
                // Passes true only when this emission changed the subscription from not purchased
                // to purchased.
                ProVersionViewModel.refreshState(viewModel, !wasSubscriptionPurchased && viewModel.isSubscriptionPurchased());
                return Unit.INSTANCE;
        }
    }
}
