package model;

/**
 * The subscription card: selects it, or clears the selection when it is selected.
 */
public final class SubscriptionClick implements ProVersionAction {
    public static final SubscriptionClick INSTANCE = new SubscriptionClick();

    private SubscriptionClick() {
    }

    @Override
    public String toString() {
        return "SubscriptionClick";
    }
}
