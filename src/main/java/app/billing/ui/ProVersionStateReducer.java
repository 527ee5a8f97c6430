/*
 * Folds one PlanOption update into the pro-version screen state by checking the update's runtime
 * type and building a new ProVersionUiState from it, leaving the passed state unchanged.
 */
package app.billing.ui;

import kotlin.NoWhenBranchMatchedException;

import model.BuyButton;
import model.LifetimeOption;
import model.PlanOption;
import model.ProVersionUiState;
import model.StatusMessage;
import model.SubscriptionOption;

import ui.SuspendAction;

/**
 * The pro-version screen's reducer (ProVersionViewModel's policy): each part replaces its own part
 * of the state and keeps the other three.
 */
public final class ProVersionStateReducer implements SuspendAction<ProVersionUiState, PlanOption> {
    @Override
    public ProVersionUiState invoke(ProVersionUiState state, PlanOption part) {
        if (part instanceof StatusMessage) {
            // The constructor takes statusMessage, subscriptionOption, lifetimeOption, buyButton
            // in that order, so each branch puts its part in its own slot.
            return new ProVersionUiState((StatusMessage) part, state.subscriptionOption, state.lifetimeOption, state.buyButton);
        }
        if (part instanceof SubscriptionOption) {
            return new ProVersionUiState(state.statusMessage, (SubscriptionOption) part, state.lifetimeOption, state.buyButton);
        }
        if (part instanceof LifetimeOption) {
            return new ProVersionUiState(state.statusMessage, state.subscriptionOption, (LifetimeOption) part, state.buyButton);
        }
        if (part instanceof BuyButton) {
            return new ProVersionUiState(state.statusMessage, state.subscriptionOption, state.lifetimeOption, (BuyButton) part);
        }
        // Any other PlanOption type has no branch and throws NoWhenBranchMatchedException; a null
        // part does too, because instanceof is false for null.
        throw new NoWhenBranchMatchedException();
    }
}
