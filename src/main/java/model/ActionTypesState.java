package model;

import java.util.ArrayList;

/**
 * The action types of the drop-down (ActionTypeDisplayable), at most one of them selected.
 */
public final class ActionTypesState implements PartialState {
    public final ArrayList items;

    public ActionTypesState(ArrayList items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ActionTypesState && this.items.equals(((ActionTypesState) obj).items));
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionTypesState(items=" + this.items + ')';
    }
}
