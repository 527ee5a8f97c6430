package model;

/**
 * A tap on the pro-version screen, handled by ProVersionViewModel.onAction.
 */
public interface ProVersionAction {
}
