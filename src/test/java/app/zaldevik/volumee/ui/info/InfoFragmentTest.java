/*
 * Opens the info screen from settings and taps each row in turn, checking what the row starts. tap
 * clicks a row and returns the next activity the shadow recorded. target reduces that intent to
 * its component class name, or to its action and data when it has no component. The last step asks
 * for the notification permission, denies it through the activity's result callback, and expects
 * the snackbar that points the user to the notification settings.
 */
package app.zaldevik.volumee.ui.info;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.testing.AppScreens;
import app.zaldevik.volumee.ui.DetailsActivity;
import app.zaldevik.volumee.ui.billing.BillingActivity;
import app.zaldevik.volumee.ui.customviews.IconButton;
import app.zaldevik.volumee.ui.intro.IntroActivity;
import app.zaldevik.volumee.ui.intro.MyDokiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Each row of the info screen (settings -> info) starts its intent, screen or permission request. */
@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {

    private static Intent tap(InfoFragment fragment, int buttonId) {
        ((View) ((IconButton) fragment.requireView().findViewById(buttonId)).binding.firstView).performClick();
        // Idling the main looper lets the click's work finish before the started activity is read.
        AppScreens.idle();
        return shadowOf(fragment.requireActivity()).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        // Explicit intents are compared by their class name. Implicit ones are compared as action,
        // a space, then data, for example the SENDTO action followed by a bare mailto scheme.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void eachRowStartsItsIntent() {
        // The info screen is reached through its button on the settings screen.
        InfoFragment fragment = (InfoFragment) AppScreens.openFromSettings(R.id.infoButton);

        Intent mail = tap(fragment, R.id.contactDeveloperButton);
        assertEquals("android.intent.action.SENDTO mailto:", target(mail));
        // The recipient goes in EXTRA_EMAIL as an array.
        assertArrayEquals(new String[] {"support@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/details?id=app.zaldevik.volumee",
                target(tap(fragment, R.id.rateAppButton)));
        assertEquals(BillingActivity.class.getName(), target(tap(fragment, R.id.proVersionButton)));
        assertEquals(IntroActivity.class.getName(), target(tap(fragment, R.id.runIntroButton)));
        assertEquals(MyDokiActivity.class.getName(), target(tap(fragment, R.id.backgroundWorkButton)));
        assertEquals("android.intent.action.VIEW https://app.example/terms-and-conditions/", target(tap(fragment, R.id.termsButton)));
        assertEquals("android.intent.action.VIEW https://app.example/privacy-policy/", target(tap(fragment, R.id.privacyPolicyButton)));
        // About opens the generic DetailsActivity, with its text passed in the description extra.
        Intent about = tap(fragment, R.id.aboutAppButton);
        assertEquals(DetailsActivity.class.getName(), target(about));
        assertEquals(fragment.getString(R.string.details_about_app), about.getStringExtra("description"));

        // Notifications: the permission is asked for; a refusal offers the notification settings.
        tap(fragment, R.id.enableNotificationsButton);
        // Tapping the notifications row starts no activity, so the check reads the last permission
        // request instead.
        ShadowActivity.PermissionsRequest request = shadowOf(fragment.requireActivity()).getLastRequestedPermission();
        assertArrayEquals(new String[] {"android.permission.POST_NOTIFICATIONS"}, request.requestedPermissions);
        // -1 is PackageManager.PERMISSION_DENIED: the request is answered as a refusal.
        fragment.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        AppScreens.idle();
        // The denial snackbar is looked for in the activity's whole decor view.
        assertTrue(AppScreens.shows(fragment.requireActivity().getWindow().getDecorView(),
                fragment.getString(R.string.info_snackbar_post_notifications_permissions_denied)));
    }
}
