package ui;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.ui.main.MainNavActivity;

public interface MainNavigator {
    /**
     * Works only when the navigator is a MainNavActivity; other implementations fail the cast.
     */
    static void openMainScreen(MainNavigator mainNavigator) {
        ((MainNavActivity) mainNavigator).animateStatusBarColor(
                R.color.background_prime,
                null
        );
    }
}
