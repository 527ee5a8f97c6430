package app.billing.ui;

/**
 * The plan selected on the pro-version screen.
 */
public enum PlanType {
    SUBSCRIPTION,
    LIFETIME
}
