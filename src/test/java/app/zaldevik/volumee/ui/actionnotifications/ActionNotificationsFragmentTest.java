/*
 * Opens the action-notification settings through AppScreens and taps the enable switch without
 * pro. It expects a refusal message, no stored flag and a disabled mode card. It then stores a
 * purchased pro product and waits for the screen to enable itself. Finally it picks the second
 * mode segment, turns on the screen switch, switches the feature off, and awaits the three stored
 * preferences.
 */
package app.zaldevik.volumee.ui.actionnotifications;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.VolumeeApp;
import app.zaldevik.volumee.data.dbmodel.product.ProductState;
import app.zaldevik.volumee.testing.AppScreens;
import app.zaldevik.volumee.testing.Products;
import app.zaldevik.volumee.ui.customviews.IconSwitcher;
import app.zaldevik.volumee.utils.ui.DisableableConstraintLayout;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The action-notification settings (settings -> notifications) refuse enabling without the
 * pro version; with it the mode card, the turn-on-screen switch and the switch are saved.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionNotificationsFragmentTest {

    /**
     * Clicks the IconSwitcher's binding root as a user tap would, then idles so that work posted
     * by the click runs before the next check.
     */
    private static void tap(Object iconSwitcher) {
        ((View) ((IconSwitcher) iconSwitcher).binding.root).performClick();
        AppScreens.idle();
    }

    @Test
    public void enablingNeedsProAndTheChoicesAreSaved() throws InterruptedException {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        ActionNotificationsFragment fragment = (ActionNotificationsFragment) AppScreens.openFromSettings(R.id.buttonNotifications);

        tap(fragment.binding.switcherView);
        AppScreens.await(() -> AppScreens.shows(fragment.requireActivity().getWindow().getDecorView(),
                app.getString(R.string.action_notification_switcher_library_permission_missing)));
        // contains() rather than getBoolean checks that the refused tap wrote nothing at all, not
        // even false.
        assertFalse(preferences.contains("ActionNotificationsEnabled"));
        assertTrue(((DisableableConstraintLayout) fragment.binding.modeLayout).disabled);

        // With pro, action notifications are on until switched off, and their options open up.
        Products.store("app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "1,99 €");
        // The product reaches the screen asynchronously, so the checked switch and both enabled
        // layouts are polled together until all hold.
        AppScreens.await(() -> ((CompoundButton) ((IconSwitcher) fragment.binding.switcherView).binding.thirdView).isChecked()
                && !((DisableableConstraintLayout) fragment.binding.modeLayout).disabled
                && !((DisableableConstraintLayout) fragment.binding.turnOnScreenLayout).disabled);
        // Segment index 1 is the one expected to be stored as "only_screen_on" below.
        AppScreens.tapSegment((View) fragment.binding.modeCards, 1);
        tap(fragment.binding.turnOnScreenSwitcherView);
        // This third tap switches off the switch that pro turned on, so the check expects
        // ActionNotificationsEnabled to be false; the default of true in getBoolean makes a
        // missing key fail.
        tap(fragment.binding.switcherView);
        // The three preferences are written asynchronously, so they are awaited together instead
        // of asserted once.
        AppScreens.await(() -> "only_screen_on".equals(preferences.getString("ActionNotificationsMode", null))
                && preferences.getBoolean("ActionNotificationsTurnOnScreen", false)
                && !preferences.getBoolean("ActionNotificationsEnabled", true));
    }
}
