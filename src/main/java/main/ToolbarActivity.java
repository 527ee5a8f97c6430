package main;

import ui.MainNavigator;

/**
 * The click-actions screen's name for its host (MainNavigator): resetToolbar puts the host's status
 * bar back to the main screen's colour.
 */
public interface ToolbarActivity extends MainNavigator {
    static void resetToolbar(ToolbarActivity activity) {
        MainNavigator.animateStatusBarToBackground(activity);
    }
}
