package app.mediacontrols;

import java.util.Comparator;

import trigger.Action;
import trigger.LongClickAction;
import trigger.ShortClickAction;

/**
 * Puts long-click actions before click sequences; two of the same kind compare as equal, so a
 * stable sort keeps their order (the first-commit SortComparator kind 1).
 */
public final class ActionKindComparator implements Comparator<Action> {
    @Override
    public final int compare(Action first, Action second) {
        if (first instanceof LongClickAction && second instanceof ShortClickAction) {
            return -1;
        }
        if (first instanceof ShortClickAction && second instanceof LongClickAction) {
            return 1;
        }
        return 0;
    }
}
