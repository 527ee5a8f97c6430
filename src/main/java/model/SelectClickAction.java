package model;

import actions.ClickAction;

/**
 * The delete button of a row was tapped (pro only).
 */
public final class SelectClickAction implements ViewAction {
    public final ClickAction clickAction;

    public SelectClickAction(ClickAction clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SelectClickAction && this.clickAction.equals(((SelectClickAction) obj).clickAction));
    }

    @Override
    public final int hashCode() {
        return this.clickAction.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectClickAction(clickAction=" + this.clickAction + ')';
    }
}
