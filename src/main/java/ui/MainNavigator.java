package ui;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.ui.main.MainNavActivity;

public interface MainNavigator {
    /**
     * Animates the status bar to the screens' background colour. Works only when the navigator is a MainNavActivity; other implementations fail the cast.
     */
    static void animateStatusBarToBackground(MainNavigator mainNavigator) {
        ((MainNavActivity) mainNavigator).animateStatusBarColor(
                R.color.background_prime,
                null
        );
    }
}
