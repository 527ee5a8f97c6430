/*
 * Sets the manufacturer to "Google", opens the always-on display screen from settings, and follows
 * its switch through three states. First there is neither pro nor the permission, then pro without
 * the permission, then pro with WRITE_SECURE_SETTINGS granted. The switch's effect is read through
 * aod, the Settings.Secure value doze_always_on.
 */
package app.zaldevik.volumee.ui.aod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.VolumeeApp;
import app.zaldevik.volumee.data.dbmodel.product.ProductState;
import app.zaldevik.volumee.adb.AdbPairingService;
import app.zaldevik.volumee.testing.Products;
import app.zaldevik.volumee.testing.AppScreens;
import app.zaldevik.volumee.ui.customviews.IconSwitcher;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/**
 * On a Google phone the always-on display screen shows the secure-settings permission state
 * and the ADB command, opens developer options for ADB pairing; the AOD switch is refused without
 * pro and without the permission, and writes the AOD setting with both.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageAodFragmentTest {

    private static int aod(VolumeeApp app) {
        // A missing setting reads as 0, so a refused switch that writes nothing still gives 0.
        return Settings.Secure.getInt(app.getContentResolver(), "doze_always_on", 0);
    }

    @Test
    public void permissionStateAndCommandAreShownAndTheSwitchNeedsProAndThePermission() throws InterruptedException {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        // The manufacturer is set before the fragment opens, so the screen sees it from its first
        // layout.
        ShadowBuild.setManufacturer("Google");
        ManageAodFragment fragment = (ManageAodFragment) AppScreens.openFromSettings(R.id.aodButton);
        View screen = fragment.requireView();
        TextView permissionState = screen.findViewById(R.id.googlePermissionState);
        IconSwitcher aodSwitch = screen.findViewById(R.id.aodSwitcher);
        View aodSwitchButton = (View) aodSwitch.binding.thirdView;
        // The test app has not been granted WRITE_SECURE_SETTINGS, so the denied state text is
        // expected.
        assertEquals(app.getString(R.string.manage_aod_permission_state_denied), permissionState.getText().toString());
        // The command text is the format string filled with the app's package name.
        assertEquals(app.getString(R.string.manage_aod_permissions_adb_command, app.getPackageName()),
                ((TextView) screen.findViewById(R.id.commandText)).getText().toString());

        // Without the permission, developer options open with the ADB pairing instructions.
        screen.findViewById(R.id.developerOptionsButton).performClick();
        // The one tap both starts AdbPairingService and opens the development settings; each
        // getNext call takes one entry off Robolectric's queue of started services or activities.
        assertEquals(AdbPairingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        aodSwitchButton.performClick();
        AppScreens.await(() -> AppScreens.shows(screen, app.getString(R.string.manage_aod_permissions_snackbar_buy_pro_version)));
        assertEquals(0, aod(app));
        // The refused tap must also leave the switch unchecked.
        assertFalse(((CompoundButton) aodSwitchButton).isChecked());

        Products.store("app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "1,99 €");
        // Waiting until the view model sees pro makes sure the next tap is refused for the missing
        // permission and not for pro.
        AppScreens.await(() -> fragment.getViewModel().isProPurchased());
        aodSwitchButton.performClick();
        AppScreens.await(() -> AppScreens.shows(screen, app.getString(R.string.manage_aod_permissions_snackbar_grant_permissions)));
        // A refusal for the missing permission still writes nothing.
        assertEquals(0, aod(app));

        // Granted over ADB; the screen sees it at its next poll.
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS");
        // idleFor moves the main looper's clock forward ten seconds and runs every delayed task
        // due in that span, with no real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(app.getString(R.string.manage_aod_permission_state_granted), permissionState.getText().toString());
        aodSwitchButton.performClick();
        // With pro and the permission, the tap must write 1, and the write is polled for because
        // it is asynchronous.
        AppScreens.await(() -> aod(app) == 1);
    }
}
