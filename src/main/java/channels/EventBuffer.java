package channels;

import ui.SuspendAction;

/**
 * Reducer of a screen whose state never changes (the info screen, kind 13): each partial update
 * leaves the current state as it is, so only the one-shot events reach the screen.
 */
public final class EventBuffer implements SuspendAction {
    public final int kind;

    public EventBuffer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state, Object partialState) {
        return state;
    }
}
