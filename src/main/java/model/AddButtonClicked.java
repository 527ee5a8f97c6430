package model;

/**
 * The add button was tapped (opens the editor for a new click action).
 */
public final class AddButtonClicked implements ViewAction {
    public static final AddButtonClicked INSTANCE = new AddButtonClicked();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof AddButtonClicked;
    }

    @Override
    public final int hashCode() {
        return AddButtonClicked.class.hashCode();
    }

    @Override
    public final String toString() {
        return "AddButtonClicked";
    }
}
