/*
 * User event for a switch toggle, pairing the new enabled state with the ClickAction whose switch
 * moved.
 */
package app.ui.events;

import actions.ClickAction;

import checks.Equality;

public final class SwitcherPositionChanged implements UserEvent {

    public final ClickAction clickAction;
    public final boolean enabled;

    public SwitcherPositionChanged(boolean enabled, ClickAction clickAction) {
        this.enabled = enabled;
        this.clickAction = clickAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitcherPositionChanged)) {
            return false;
        }
        SwitcherPositionChanged switcherPositionChanged = (SwitcherPositionChanged) obj;
        // Both the flag and the action must match, so turning the same action on and turning it
        // off are different events.
        return this.enabled == switcherPositionChanged.enabled && Equality.areEqual(this.clickAction, switcherPositionChanged.clickAction);
    }

    @Override
    public final int hashCode() {
        // The hash is enabled's hash times 31 plus the action's hash. For example, enabled true
        // contributes 1231*31 = 38161.
        return this.clickAction.hashCode() + (Boolean.hashCode(this.enabled) * 31);
    }

    @Override
    public final String toString() {
        return "SwitcherPositionChanged(enabled=" + this.enabled + ", clickAction=" + this.clickAction + ")";
    }
}
