package activities;

import ui.MainNavigator;

/**
 * The edit screen's name for its host (MainNavigator): prepareForFragment puts the host's status
 * bar back to the main screen's colour.
 */
public interface HostActivity extends MainNavigator {
    static void prepareForFragment(HostActivity activity) {
        MainNavigator.animateStatusBarToBackground(activity);
    }
}
