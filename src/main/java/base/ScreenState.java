package base;

/** A screen state of a BaseViewModel: folds one submitted partial state into a new state. */
public interface ScreenState {
    Object reduce(Object partialState);
}
