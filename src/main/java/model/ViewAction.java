package model;

/**
 * What the user did on the click-actions screen, handed to ClickActionsViewModel.handleAction.
 */
public interface ViewAction {
}
