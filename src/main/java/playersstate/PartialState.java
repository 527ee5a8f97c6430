package playersstate;

/**
 * One part of the supported-players screen state (header, players, mode or loading), which the
 * view model's reducer puts in place of the same part of the current state.
 */
public interface PartialState {
}
