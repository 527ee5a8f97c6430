/*
 * A tap event that carries the tapped row's ClickAction. Its equality and hash follow that action
 * alone, so two events for equal actions are interchangeable.
 */
package model;

import actions.ClickAction;

/**
 * A row of the list was tapped (opens its editor).
 */
public final class ClickActionItemClicked implements ViewAction {
    public final ClickAction clickAction;

    public ClickActionItemClicked(ClickAction clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares by the carried action's own equals. hashCode below uses the same action's hash,
        // so the two stay consistent.
        return this == obj || (obj instanceof ClickActionItemClicked && this.clickAction.equals(((ClickActionItemClicked) obj).clickAction));
    }

    @Override
    public final int hashCode() {
        return this.clickAction.hashCode();
    }

    @Override
    public final String toString() {
        return "ClickActionItemClicked(clickAction=" + this.clickAction + ')';
    }
}
