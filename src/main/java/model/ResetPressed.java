package model;

/**
 * The add button was tapped (opens the editor for a new click action).
 */
public final class ResetPressed implements ViewAction {
    public static final ResetPressed INSTANCE = new ResetPressed();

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
