/*
 * User event for pressing the add button, wrapping an AddAction.
 */
package app.ui.events;

import actions.AddAction;

public final class NewActionClicked implements UserEvent {

    public final AddAction clickAction;

    public NewActionClicked(AddAction addAction) {
        this.clickAction = addAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality delegates entirely to AddAction.equals.
            return (obj instanceof NewActionClicked) && this.clickAction.equals(((NewActionClicked) obj).clickAction);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses only the action's enabled flag, so it takes just two values: 1231 when
        // enabled and 1237 otherwise.
        return Boolean.hashCode(this.clickAction.enabled);
    }

    @Override
    public final String toString() {
        return "NewActionClicked(clickAction=" + this.clickAction + ")";
    }
}
