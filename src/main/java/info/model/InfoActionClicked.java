/*
 * Says which info-screen button was tapped, with value equality on that button, so two events for
 * the same button are equal.
 */
package info.model;

/** A button of the info screen was tapped. */
public final class InfoActionClicked implements InfoIntent {
    public final InfoAction action;

    public InfoActionClicked(InfoAction action) {
        this.action = action;
    }

    @Override
    public boolean equals(Object other) {
        // Enum constants are singletons, so == is enough to compare the actions.
        return this == other || (other instanceof InfoActionClicked && ((InfoActionClicked) other).action == action);
    }

    @Override
    public int hashCode() {
        return action.hashCode();
    }

    @Override
    public String toString() {
        return "InfoActionClicked(action=" + action + ")";
    }
}
