package model;

/**
 * The lifetime card: selects it, or clears the selection when it is selected.
 */
public final class LifetimeClick implements ProVersionAction {
    public static final LifetimeClick INSTANCE = new LifetimeClick();

    private LifetimeClick() {
    }

    @Override
    public String toString() {
        return "LifetimeClick";
    }
}
