/*
 * Folds one partial state into the current screen state, using the reducer chosen by the kind
 * fixed at construction. For kind 9, the type of the partial state decides which of the three
 * parts of ClickActionsState is replaced. A new ClickActionsState is built every time, and the
 * current one is not modified.
 */
package keys;

import model.ClickActionsState;
import model.HeaderState;
import model.ItemsState;
import model.LoadingState;

import policy.Policy;

/**
 * R8-merged reducers, picked by kind. Kind 9 is the click-actions screen's: a HeaderState,
 * ItemsState or LoadingState replaces that part of the ClickActionsState and keeps the others.
 */
public final class ContextKey implements Policy {
    public final int kind;

    public ContextKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state, Object partialState) {
        switch (this.kind) {
            case 9: {
                // This cast throws ClassCastException when state is not a ClickActionsState,
                // before the partial state is examined.
                ClickActionsState current = (ClickActionsState) state;
                if (partialState instanceof HeaderState) {
                    return new ClickActionsState((HeaderState) partialState, current.items, current.progress);
                }
                if (partialState instanceof ItemsState) {
                    return new ClickActionsState(current.header, (ItemsState) partialState, current.progress);
                }
                if (partialState instanceof LoadingState) {
                    return new ClickActionsState(current.header, current.items, (LoadingState) partialState);
                }
                // A partial state of any other type ends here. So does null, because instanceof is
                // false for null.
                throw new IllegalArgumentException("Not a click-actions partial state: " + partialState);
            }
            default:
                // Every kind other than 9 throws, so 9 is the only kind with a reducer.
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
