package app.mediacontrols;

import java.util.Comparator;

import trigger.Action;

/**
 * Orders click actions by id (the first-commit SortComparator kind 0).
 */
public final class ActionIdComparator implements Comparator<Action> {
    @Override
    public final int compare(Action first, Action second) {
        return Integer.compare(first.getId(), second.getId());
    }
}
