/*
 * User event carrying the ClickAction whose delete button was pressed. Equality, hash and text
 * form all come from that one action.
 */
package app.ui.events;

import actions.ClickAction;

import checks.Equality;

public final class DeleteButtonClicked implements UserEvent {

    public final ClickAction clickAction;

    public DeleteButtonClicked(ClickAction clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteButtonClicked)) {
            return false;
        }
        DeleteButtonClicked deleteButtonClicked = (DeleteButtonClicked) obj;
        return Equality.areEqual(this.clickAction, deleteButtonClicked.clickAction);
    }

    @Override
    public final int hashCode() {
        // The hash is the action's own hash, which fits equals because equals also compares only
        // clickAction.
        return this.clickAction.hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteButtonClicked(clickAction=" + this.clickAction + ")";
    }
}
