package model;

/**
 * The add button at the end of the list was tapped.
 */
public final class AddClickAction implements ViewAction {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof AddClickAction;
    }

    @Override
    public final int hashCode() {
        return AddClickAction.class.hashCode();
    }

    @Override
    public final String toString() {
        return "AddClickAction";
    }
}
