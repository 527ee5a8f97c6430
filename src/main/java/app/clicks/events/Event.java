/*
 * Value type pairing a required click action with its list of presses, compared and hashed over
 * both.
 */
package app.clicks.events;

import app.press.PressResolver;
import trigger.Action;
import checks.Equality;

import java.util.List;

/**
 * Click action together with the presses that triggered it.
 */
public final class Event {
    public final Action clickAction;
    public final List<? extends PressResolver> triggeredBy;

    public Event(Action action, List<? extends PressResolver> list) {
        // Only clickAction is checked for null; triggeredBy is stored as given, and the list
        // object itself is kept.
        Equality.checkNotNull(action, "clickAction");
        this.clickAction = action;
        this.triggeredBy = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        Event event = (Event) obj;
        if (!Equality.areEqual(this.clickAction, event.clickAction) || !Equality.areEqual(this.triggeredBy, event.triggeredBy)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the action's hash plus the list's hash, so events whose lists hold
        // equal presses in the same order hash alike.
        return this.triggeredBy.hashCode() + (this.clickAction.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Event(clickAction=" + this.clickAction + ", triggeredBy=" + this.triggeredBy + ')';
    }
}
