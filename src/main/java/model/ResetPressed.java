package model;

/**
 * The add button of the list header was tapped.
 */
public final class ResetPressed implements ViewAction {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ResetPressed;
    }

    @Override
    public final int hashCode() {
        return ResetPressed.class.hashCode();
    }

    @Override
    public final String toString() {
        return "ResetPressed";
    }
}
