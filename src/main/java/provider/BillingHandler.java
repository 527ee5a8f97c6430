package provider;

/**
 * What a screen holding billing use cases releases when it is cleared.
 */
public interface BillingHandler {
    void dispose();
}
