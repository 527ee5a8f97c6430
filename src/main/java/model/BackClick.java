package model;

/**
 * Close: the screen finishes with its shared-element transition.
 */
public final class BackClick implements ProVersionAction {
    public static final BackClick INSTANCE = new BackClick();

    private BackClick() {
    }

    @Override
    public String toString() {
        return "BackClick";
    }
}
