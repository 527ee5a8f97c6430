/*
 * A delete event that carries the row's ClickAction. Its equality and hash follow that action
 * alone, so events compare by which action is to be deleted.
 */
package model;

import actions.ClickAction;

/**
 * The delete button of a row was tapped (pro only).
 */
public final class DeleteClickActionClicked implements ViewAction {
    public final ClickAction clickAction;

    public DeleteClickActionClicked(ClickAction clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public final boolean equals(Object obj) {
        // Delegates to ClickAction.equals. hashCode below uses the same action's hash, so the two
        // stay consistent.
        return this == obj || (obj instanceof DeleteClickActionClicked && this.clickAction.equals(((DeleteClickActionClicked) obj).clickAction));
    }

    @Override
    public final int hashCode() {
        return this.clickAction.hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteClickActionClicked(clickAction=" + this.clickAction + ')';
    }
}
