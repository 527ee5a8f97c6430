/*
 * User event for a tap on a list row, wrapping the tapped ClickAction. Two events are equal when
 * their actions are equal, and the hash is the action's hash.
 */
package app.ui.events;

import actions.ClickAction;

import checks.Equality;

public final class ListItemClicked implements UserEvent {

    public final ClickAction clickAction;

    public ListItemClicked(ClickAction clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListItemClicked)) {
            return false;
        }
        ListItemClicked listItemClicked = (ListItemClicked) obj;
        // No other state takes part in the comparison.
        return Equality.areEqual(this.clickAction, listItemClicked.clickAction);
    }

    @Override
    public final int hashCode() {
        return this.clickAction.hashCode();
    }

    @Override
    public final String toString() {
        return "ListItemClicked(clickAction=" + this.clickAction + ")";
    }
}
