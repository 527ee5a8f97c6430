/*
 * Bundles the four parts of the pro-version screen as one immutable value: status line,
 * subscription card, lifetime card and buy button. Each update yields a new instance rather than
 * changing fields. Equality that allows nulls lets a state whose cards are still unloaded be
 * compared with the next one, so an update that changes nothing can be recognised.
 */
package model;

import java.util.Objects;

/**
 * The pro-version screen state. The cards stay null until their products are loaded; a null part
 * leaves its views as they are.
 */
public final class ProVersionUiState {
    public final StatusMessage statusMessage;
    public final SubscriptionOption subscriptionOption;
    public final LifetimeOption lifetimeOption;
    public final BuyButton buyButton;

    public ProVersionUiState(StatusMessage statusMessage, SubscriptionOption subscriptionOption, LifetimeOption lifetimeOption, BuyButton buyButton) {
        this.statusMessage = statusMessage;
        this.subscriptionOption = subscriptionOption;
        this.lifetimeOption = lifetimeOption;
        this.buyButton = buyButton;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProVersionUiState)) {
            return false;
        }
        ProVersionUiState state = (ProVersionUiState) other;
        // All four parts must match. Each comparison treats two nulls as equal, so two states from
        // before the products load compare equal when their other parts agree.
        return Objects.equals(statusMessage, state.statusMessage) && Objects.equals(subscriptionOption, state.subscriptionOption)
                && Objects.equals(lifetimeOption, state.lifetimeOption) && Objects.equals(buyButton, state.buyButton);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts the null parts, which keeps the hash consistent with equals.
        return Objects.hash(statusMessage, subscriptionOption, lifetimeOption, buyButton);
    }

    @Override
    public String toString() {
        return "ProVersionUiState(statusMessage=" + statusMessage + ", subscriptionOption=" + subscriptionOption
                + ", lifetimeOption=" + lifetimeOption + ", buyButton=" + buyButton + ')';
    }
}
