package model;

import ui.SuspendAction;

/**
 * Two roles under one name, as the screen uses it. The screen's buttons: SAVE, CLOSE (leave),
 * OPEN_NOTIFICATION (ask whether to discard changes) and STAY, compared by identity. And the screen's
 * reducer (a new instance): a state part replaces that part of the EditLongClickActionState.
 */
public final class ScreenAction implements UserAction, SuspendAction {
    public static final ScreenAction SAVE = new ScreenAction("SAVE");
    public static final ScreenAction CLOSE = new ScreenAction("CLOSE");
    public static final ScreenAction OPEN_NOTIFICATION = new ScreenAction("OPEN_NOTIFICATION");
    /** The discard question's no: stay on the screen. */
    public static final ScreenAction STAY = new ScreenAction("STAY");

    public final String name;

    public ScreenAction() {
        this("REDUCER");
    }

    private ScreenAction(String name) {
        this.name = name;
    }

    @Override
    public final Object invoke(Object state, Object partialState) {
        EditLongClickActionState current = (EditLongClickActionState) state;
        if (partialState instanceof PremiumSectionState) {
            return new EditLongClickActionState((PremiumSectionState) partialState, current.actionTypes, current.hint,
                    current.delayHint);
        }
        if (partialState instanceof ActionTypesState) {
            return new EditLongClickActionState(current.premiumSection, (ActionTypesState) partialState, current.hint,
                    current.delayHint);
        }
        if (partialState instanceof ActionHintState) {
            return new EditLongClickActionState(current.premiumSection, current.actionTypes, (ActionHintState) partialState,
                    current.delayHint);
        }
        if (partialState instanceof DelayHintState) {
            return new EditLongClickActionState(current.premiumSection, current.actionTypes, current.hint,
                    (DelayHintState) partialState);
        }
        throw new IllegalArgumentException("Not a part of the edit state: " + partialState);
    }

    @Override
    public final String toString() {
        return "ScreenAction(" + name + ')';
    }
}
