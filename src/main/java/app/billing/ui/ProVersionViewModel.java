/*
 * Holds the state of the pro-version purchase screen. It keeps the subscription and lifetime
 * products and the plan the user has selected, and turns them into option, buy-button and
 * status-message state. User actions arrive through onAction. That method either toggles
 * selectedPlan and pushes partial updates through launchPartialUpdate, or emits one-shot UiEvents
 * such as navigation, finish and snackbars through applyPartialStates. The constructor launches
 * three coroutines in the view-model scope and logs an analytics event. The purchase checks read
 * the product fields on every call, and refreshState derives option and button state from them
 * again.
 */
package app.billing.ui;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import ui.SuspendAction;
import analytics.Analytics;
import app.billing.ProVersionFlow;
import app.billing.ProductHandler;
import kotlin.collections.builders.ListBuilder;
import model.BackClick;
import model.BuyButton;
import model.LifetimeClick;
import model.LifetimeOption;
import model.ManageClick;
import model.PlanOption;
import model.ProVersionAction;
import model.ProVersionUiState;
import model.StatusMessage;
import model.SubscriptionClick;
import model.SubscriptionOption;
import kotlin.NoWhenBranchMatchedException;
import coroutines.CoroutineLauncher;
import provider.BillingHandler;
import app.state.PartialStateHolder;
import app.state.ActionCallback;
import app.ui.ActionItem;
import app.ui.FinishAfterTransition;
import app.ui.LaunchBillingFlow;
import app.ui.NavigationActionEvent;
import app.ui.ShowSnackbar;
import app.ui.UiEvent;
import collections.ListUtils;
import app.zaldevik.volumee.data.dbmodel.product.Product;
import app.zaldevik.volumee.data.dbmodel.product.ProductState;

import com.google.android.gms.internal.measurement.C1_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import text.ResDisplayableString;

public final class ProVersionViewModel extends PartialStateHolder implements ActionCallback {
    public final Context appContext;
    public final ProVersionFlow billingHandler;
    public final ProVersionFlow purchaseHandler;
    public final ProductHandler billingHelper;
    public final Analytics analytics;

    /** Plan currently selected on the screen, or null when none is. */
    public PlanType selectedPlan;

    public final ProVersionStateReducer uiState = new ProVersionStateReducer();
    /**
     * Both product fields may be null. Every purchase check compares a null product's state as
     * null, so a missing product counts as neither purchased, pending nor selectable.
     */
    public Product subscriptionProduct;
    public Product lifetimeProduct;
    public ProVersionViewModel(Context appContext, ProVersionFlow billingHandler, ProVersionFlow purchaseHandler, ProductHandler billingHelper, Analytics analytics) {
        this.appContext = appContext;
        this.billingHandler = billingHandler;
        this.purchaseHandler = purchaseHandler;
        this.billingHelper = billingHelper;
        this.analytics = analytics;
        // dispose walks this list, so only the two handlers placed here are disposed by this
        // class.
        this.billingHandlers = ListUtils.listOf(new BillingHandler[]{billingHandler, billingHelper});

        // Two flow-collecting coroutines are launched before the analytics event, and the
        // purchase-check coroutine after it, all in the view-model scope.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this),
                null, null,
                new CollectSecondFlowCoroutine(this, null),
                3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this),
                null, null,
                new CollectFirstFlowCoroutine(this, null),
                3);

        analytics.logEvent("pro_version_screen_opened", null);

        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this),
                null, null,
                new PurchaseCheckCoroutine(this, null),
                3);
    }
    public final List billingHandlers;

    // Re-applies the option and buy button states after the products changed, optionally dropping the selection.
    public static final void refreshState(ProVersionViewModel viewModel, boolean clearSelection) {
        // The selection flags honour clearSelection, so the copied options and buildPlanOptions
        // see the same choice.
        PlanType plan = clearSelection ? null : viewModel.selectedPlan;
        // Example: selectedPlan LIFETIME with clearSelection false gives lifetimeSelected true and
        // subscriptionSelected false. With clearSelection true both flags are false.
        boolean subscriptionSelected = plan == PlanType.SUBSCRIPTION;
        boolean lifetimeSelected = plan == PlanType.LIFETIME;
        // Clearing has to happen before buildPlanOptions below, which reads selectedPlan directly
        // rather than the local plan.
        if (clearSelection) {
            viewModel.selectedPlan = null;
        }
        SubscriptionOption subscriptionOption = ((ProVersionUiState) viewModel.getCurrentValue()).subscriptionOption;
        if (subscriptionOption != null) {
            // A purchased subscription is never shown as selected. The second flag copies
            // isLifetimePurchased.
            SubscriptionOption updatedSubscription = SubscriptionOption.copy(subscriptionOption,
                    viewModel.isSubscriptionPurchased() ? false : subscriptionSelected,
                    viewModel.isLifetimePurchased(), 3);
            LifetimeOption lifetimeOption = ((ProVersionUiState) viewModel.getCurrentValue()).lifetimeOption;
            // An update is pushed only when both options already exist in the current state. If
            // either is null nothing is pushed, though selectedPlan may already have been cleared
            // above.
            if (lifetimeOption != null) {
                viewModel.launchPartialUpdate(new PlanOption[]{updatedSubscription,
                        LifetimeOption.copy(lifetimeOption, viewModel.isLifetimePurchased() ? false : lifetimeSelected),
                        viewModel.buildPlanOptions()});
            }
        }
    }

    @Override
    public final void a() {
        // ActionCallback entry point that opens subscription management. showPurchaseError hands
        // this object to its snackbar ActionItem.
        openSubscriptionManagement();
    }

    @Override
    public final void dispose() {
        // Disposes every handler in billingHandlers in list order.
        Iterator iterator = this.billingHandlers.iterator();

        while(iterator.hasNext()) {
            ((BillingHandler) iterator.next()).dispose();
        }
    }

    @Override
    public final SuspendAction getPolicy() {
        return this.uiState;
    }

    @Override
    public final Object getInitialState() {
        // The status message is computed from the products at call time. Both options start null,
        // so refreshState pushes nothing until both have been set in the state.
        return new ProVersionUiState(this.getStatusMessage(),
                null,
                null,
                new BuyButton(
                new ResDisplayableString(2131886485),
                true,
                false));
    }

    /**
     * True only for a non-null lifetime product in STATE_UNPURCHASED; pending and purchased states
     * give false.
     */
    public final boolean isLifetimeUnpurchased() {
        Product productId = this.lifetimeProduct;
        return (productId != null ? productId.getState() : null) == ProductState.STATE_UNPURCHASED;
    }

    /**
     * Also false once the lifetime product is purchased and acknowledged, so owning the lifetime
     * plan blocks selecting the subscription.
     */
    public final boolean isSubscriptionUnpurchased() {
        Product productId = this.subscriptionProduct;
        return (productId != null ? productId.getState() : null) == ProductState.STATE_UNPURCHASED && !this.isLifetimePurchased();
    }

    /**
     * A selection counts only while its product is still selectable, so a stale selectedPlan
     * cannot raise the two flags. Example: subscription purchased and acknowledged with
     * selectedPlan null gives the alternate label, second flag false and third flag true.
     * Selecting an unpurchased lifetime gives the default label with both flags true.
     */
    public final BuyButton buildPlanOptions() {
        boolean selectedSubscription = this.selectedPlan == PlanType.SUBSCRIPTION && isSubscriptionUnpurchased();
        boolean selectedLifetime = this.selectedPlan == PlanType.LIFETIME && isLifetimeUnpurchased();
        return new BuyButton(
                isSubscriptionPurchased() && selectedPlan == null
                        ? new ResDisplayableString(2131886352)
                        : new ResDisplayableString(2131886485),
                selectedSubscription || selectedLifetime,
                selectedSubscription || selectedLifetime
                        || isSubscriptionPurchased());
    }

    /**
     * Only STATE_PURCHASED_AND_ACKNOWLEDGED counts; STATE_PURCHASED and STATE_PENDING give false.
     */
    public final boolean isLifetimePurchased() {
        Product productId = this.lifetimeProduct;
        return (productId != null ? productId.getState() : null) == ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED;
    }

    /**
     * Same rule as isLifetimePurchased, applied to the subscription product.
     */
    public final boolean isSubscriptionPurchased() {
        Product productId = this.subscriptionProduct;
        return (productId != null ? productId.getState() : null) == ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED;
    }

    /**
     * Builds the store's subscription-management address from this app's package name and a fixed
     * subscription SKU. It then emits that address as an ACTION_VIEW navigation event instead of
     * starting an activity itself.
     */
    public final void openSubscriptionManagement() {
        String packageName = appContext.getPackageName();
        String tag = "https://play.google.com/store/account/subscriptions?package=" + packageName + "&sku=sub_app_pro_version";

        Uri uri = Uri.parse(tag);

        NavigationActionEvent event =
                new NavigationActionEvent("android.intent.action.VIEW", uri, null, null, 28);

        applyPartialStates(new UiEvent[]{event});
    }

    /**
     * Checks run in order. If either product is purchased and acknowledged, the same message is
     * returned from both branches. Otherwise, if either product is STATE_PENDING or
     * STATE_PURCHASED, a second message is returned. Otherwise, including when both products are
     * null, a third is returned. Example: subscription PENDING and lifetime null gives the second
     * message. Each message pairs a string resource with a second resource id.
     */
    public final StatusMessage getStatusMessage() {
        Product productId = this.subscriptionProduct;
        if ((productId != null ? productId.getState() : null) != ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED) {
            productId = this.lifetimeProduct;
            if ((productId != null ? productId.getState() : null) != ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED) {
                Product subscription = this.subscriptionProduct;
                boolean pending = (subscription != null ? subscription.getState() : null) == ProductState.STATE_PENDING;
                if (!pending) {
                    productId = this.lifetimeProduct;
                    pending = (productId != null ? productId.getState() : null) == ProductState.STATE_PENDING;
                }

                subscription = this.subscriptionProduct;
                boolean purchased = (subscription != null ? subscription.getState() : null) == ProductState.STATE_PURCHASED;
                if (!purchased) {
                    productId = this.lifetimeProduct;
                    purchased = (productId != null ? productId.getState() : null) == ProductState.STATE_PURCHASED;
                }

                return !pending && !purchased ? new StatusMessage(new ResDisplayableString(2131886332), 2131034194) : new StatusMessage(new ResDisplayableString(2131886329), 2131034180);
            } else {
                return new StatusMessage(new ResDisplayableString(2131886330), 2131034192);
            }
        } else {
            return new StatusMessage(new ResDisplayableString(2131886330), 2131034192);
        }
    }

    /**
     * Plan clicks toggle the selection. Clicking the selected plan sets selectedPlan to null.
     * Clicking the other plan selects it and marks the rival option unselected. A click on a plan
     * that is not selectable only shows a snackbar and leaves selectedPlan as it is.
     */
    public final void onAction(ProVersionAction action) {

        if(action instanceof ManageClick) {
            // ManageClick is handled asynchronously by a coroutine in the view-model scope, not
            // inline here.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this),
                    null, null,
                    new PurchaseClickCoroutine(this, null),
                    3);
            return;
        }

        if(action instanceof BackClick) {
            this.applyPartialStates(new UiEvent[]{FinishAfterTransition.INSTANCE});
            return;
        }

        if(action instanceof SubscriptionClick) {
            // The snackbar text depends on isLifetimePurchased, because owning the lifetime plan
            // is one of the reasons the subscription cannot be selected.
            if(!this.isSubscriptionUnpurchased()) {
                this.applyPartialStates(new UiEvent[]{
                        new ShowSnackbar(new ResDisplayableString(!this.isLifetimePurchased() ? 2131886169 : 2131886168), null, 6)});
            } else {
                PlanType previousPlan = this.selectedPlan;
                boolean wasSelected = previousPlan == PlanType.SUBSCRIPTION;

                // Example: selectedPlan LIFETIME, then SubscriptionClick. wasSelected is false, so
                // selectedPlan becomes SUBSCRIPTION, the subscription option is copied as selected
                // and the lifetime option as unselected. A second SubscriptionClick sets
                // selectedPlan back to null and updates only the subscription option.
                this.selectedPlan = !wasSelected ? PlanType.SUBSCRIPTION : null;
                ListBuilder updates = C1_2.F();

                SubscriptionOption subscriptionOption = ((ProVersionUiState)this.getCurrentValue()).subscriptionOption;
                if(subscriptionOption != null) {
                    updates.add(SubscriptionOption.copy(subscriptionOption, !wasSelected, false, 11));
                }

                if(!wasSelected) {
                    LifetimeOption lifetimeOption = ((ProVersionUiState)this.getCurrentValue()).lifetimeOption;
                    if(lifetimeOption != null) {
                        updates.add(LifetimeOption.copy(lifetimeOption, false));
                    }
                }

                // buildPlanOptions runs after selectedPlan has changed, so the button reflects the
                // new choice. It is the last element pushed, and it is pushed even when both
                // options are null.
                updates.add(this.buildPlanOptions());
                PlanOption[] options = (PlanOption[]) C1_2.t(updates).toArray(new PlanOption[0]);

                this.launchPartialUpdate(Arrays.copyOf(options, options.length));
            }

        } else if(action instanceof LifetimeClick){
            // Lifetime clicks fail only on the lifetime product's own state, so the snackbar text
            // here is fixed.
            if(!this.isLifetimeUnpurchased()) {
                this.applyPartialStates(new UiEvent[]{
                        new ShowSnackbar(new ResDisplayableString(2131886168), null, 6)});
            } else {
                PlanType previousPlan = this.selectedPlan;
                boolean wasSelected = previousPlan == PlanType.LIFETIME;

                // Mirrors the subscription branch with the two plans swapped.
                this.selectedPlan = !wasSelected ? PlanType.LIFETIME : null;
                ListBuilder updates = C1_2.F();

                LifetimeOption lifetimeOption = ((ProVersionUiState)this.getCurrentValue()).lifetimeOption;
                if(lifetimeOption != null) {
                    updates.add(LifetimeOption.copy(lifetimeOption, !wasSelected));
                }

                if(!wasSelected) {
                    SubscriptionOption subscriptionOption = ((ProVersionUiState)this.getCurrentValue()).subscriptionOption;
                    if(subscriptionOption != null) {
                        updates.add(SubscriptionOption.copy(subscriptionOption, false, false, 11));
                    }
                }

                updates.add(this.buildPlanOptions());
                PlanOption[] options = (PlanOption[]) C1_2.t(updates).toArray(new PlanOption[0]);

                this.launchPartialUpdate(Arrays.copyOf(options, options.length));
            }
        } else {
            // Any ProVersionAction subtype other than the four handled above ends here and throws.
            throw new NoWhenBranchMatchedException();
        }
    }

    /** Starts the store's purchase flow for the product (the activity launches it). */
    public final void launchBillingFlow(LaunchBillingFlow event) {
        this.applyPartialStates(new UiEvent[]{event});
    }

    /**
     * The snackbar's ActionItem receives this view model as its ActionCallback, which leads to a()
     * and openSubscriptionManagement.
     */
    public final void showPurchaseError() {
        this.applyPartialStates(new UiEvent[]{
                new ShowSnackbar(new ResDisplayableString(2131886174), 0,
                        new ActionItem(new ResDisplayableString(2131886189), this))});
    }
}
