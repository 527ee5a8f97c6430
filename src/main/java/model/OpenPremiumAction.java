package model;

/**
 * The pro banner was tapped (opens the billing screen).
 */
public final class OpenPremiumAction implements UserAction {
    public static final OpenPremiumAction INSTANCE = new OpenPremiumAction();

    private OpenPremiumAction() {
    }
}
