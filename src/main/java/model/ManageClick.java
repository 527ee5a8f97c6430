package model;

/**
 * The buy / manage button: buys the selected plan, or opens the store's subscription management.
 */
public final class ManageClick implements ProVersionAction {
    public static final ManageClick INSTANCE = new ManageClick();

    private ManageClick() {
    }

    @Override
    public String toString() {
        return "ManageClick";
    }
}
