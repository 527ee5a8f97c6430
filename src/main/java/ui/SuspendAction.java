package ui;

/**
 * A view model's reducer: the current state and one partial state give the next state.
 */
public interface SuspendAction<S, P> {
    S invoke(S state, P partialState);
}
