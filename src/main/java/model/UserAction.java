package model;

/**
 * What the user did on the edit-long-click-action screen, handed to its view model's onAction.
 */
public interface UserAction {
}
