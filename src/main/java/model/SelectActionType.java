package model;

/**
 * An action type was picked from the drop-down: actionTypeOrdinal is its ordinal.
 */
public final class SelectActionType implements UserAction {
    public final int actionTypeOrdinal;

    public SelectActionType(int actionTypeOrdinal) {
        this.actionTypeOrdinal = actionTypeOrdinal;
    }
}
