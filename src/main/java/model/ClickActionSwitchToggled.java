/*
 * A switch event that carries the row's ClickAction and the new switch position in visible. Two
 * events are equal only when both the action and the position match.
 */
package model;

import actions.ClickAction;

/**
 * The switch of a row was turned on or off (pro only).
 */
public final class ClickActionSwitchToggled implements ViewAction {
    public final boolean visible;
    public final ClickAction clickAction;

    public ClickActionSwitchToggled(boolean visible, ClickAction clickAction) {
        this.visible = visible;
        this.clickAction = clickAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickActionSwitchToggled)) {
            return false;
        }
        ClickActionSwitchToggled other = (ClickActionSwitchToggled) obj;
        return this.visible == other.visible && this.clickAction.equals(other.clickAction);
    }

    @Override
    public final int hashCode() {
        // Combines the two fields as the action's hash plus 31 times Boolean.hashCode(visible),
        // which is 1231 for true and 1237 for false. So the same action toggled on and toggled off
        // hash differently.
        return this.clickAction.hashCode() + Boolean.hashCode(this.visible) * 31;
    }

    @Override
    public final String toString() {
        return "ClickActionSwitchToggled(visible=" + this.visible + ", clickAction=" + this.clickAction + ')';
    }
}
