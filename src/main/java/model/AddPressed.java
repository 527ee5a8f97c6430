package model;

/**
 * The pro banner was tapped (opens the billing screen).
 */
public final class AddPressed implements ViewAction {
    public static final AddPressed INSTANCE = new AddPressed();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof AddPressed;
    }

    @Override
    public final int hashCode() {
        return AddPressed.class.hashCode();
    }

    @Override
    public final String toString() {
        return "AddPressed";
    }
}
