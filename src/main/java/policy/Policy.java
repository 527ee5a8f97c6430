package policy;

import ui.SuspendAction;

/**
 * A screen's reducer: invoke(state, partialState) returns the state with the partial state applied.
 */
public interface Policy extends SuspendAction {
}
