package model;

/**
 * A part of the edit-long-click-action screen's state.
 */
public interface PartialState {
}
