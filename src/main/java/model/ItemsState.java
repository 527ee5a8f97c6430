/*
 * Wraps the list rows in its own ArrayList and compares them by element equality, in order.
 */
package model;

import java.util.ArrayList;

/**
 * The rows of the click-actions list (actions.ClickAction), in display order.
 */
public final class ItemsState {
    public final ArrayList items;

    public ItemsState(java.util.List items) {
        // Copies the given list, so adding or removing entries in the caller's list afterwards
        // leaves these rows as they were.
        this.items = new ArrayList(items);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ItemsState && this.items.equals(((ItemsState) obj).items));
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "ItemsState(items=" + this.items + ')';
    }
}
