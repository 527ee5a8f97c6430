/*
 * Drives the settings tab through the real main activity and checks the results where other parts
 * of the app read them. open() builds MainNavActivity, selects the settings tab and takes the nav
 * host's current destination as the SettingsFragment. The first test changes two segmented cards
 * and drags a slider, then polls the key service's PreferenceManager. The second stores a
 * vibration mode first and checks that showing it plays no vibration.
 */
package app.zaldevik.volumee.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.services.VolumeKeyControllerService;
import app.zaldevik.volumee.testing.AppScreens;
import app.zaldevik.volumee.ui.main.MainNavActivity;

import clicks.LongClickDuration;
import clicks.ScreenOffMode;
import clicks.VibrationMode;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.PreferenceManager;

import settingsmodel.SettingsUiState;

/** The settings tab changes the working mode, the long-click time and the vibration mode the key service reads. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /** Opens the main screen and its settings tab. */
    private static SettingsFragment open() {
        MainNavActivity activity = Robolectric.buildActivity(MainNavActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.navigation.settings_navigation);
        // The tab switch runs as a navigation transaction, so the host's child fragments are read
        // only after idling, once the settings destination is in place.
        AppScreens.idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The primary navigation fragment is the destination now shown; the cast fails if any
        // other destination is on top.
        return (SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void changedSettingsReachTheKeyService() throws InterruptedException {
        SettingsFragment fragment = open();
        // What the key service reads its settings through.
        PreferenceManager settings = Robolectric.buildService(VolumeKeyControllerService.class).create().get().preferenceManager;

        // Together with the slider drag below, these taps are expected to leave the working mode
        // ONLY_SCREEN_OFF, vibration OFF and a 2000 ms long click, as the await checks.
        AppScreens.tapSegment(fragment.binding.durationCard, 1);
        AppScreens.tapSegment(fragment.binding.orientationCard, 2);
        View slider = (View) fragment.binding.interpolatorCard.binding.secondView;
        // Both events share one timestamp; the finger goes down at half the slider's width and
        // lifts at its right edge, one pixel from the top, which drags the slider to its end.
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, 1, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, slider.getWidth(), 1, 0));

        // Polls until all three values hold at once, so writes that land after the gestures still
        // count.
        AppScreens.await(() -> settings.getServiceWorkingMode() == ScreenOffMode.ONLY_SCREEN_OFF
                && settings.getVibrationMode() == VibrationMode.OFF
                && new LongClickDuration(2000).equals(settings.getLongClickTime()));
    }

    @Test
    public void showingTheStoredVibrationModeDoesNotPlayIt() throws InterruptedException {
        Context context = ApplicationProvider.getApplicationContext();
        // commit() writes synchronously, so the stored mode is in place before the screen's view
        // model first reads it.
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putString("VibrationMode", VibrationMode.STRONG.value).commit();

        SettingsFragment fragment = open();
        // The card shows the stored mode once the view model has read it.
        AppScreens.await(() -> ((SettingsUiState) fragment.getViewModel().getCurrentState()).vibrationMode == VibrationMode.STRONG);
        // Idling after the state is seen lets the card's posted updates run, so a vibration
        // started by showing the mode would be recorded before the check.
        AppScreens.idle();

        // The shadow vibrator reports the length of the last vibration; 0 means none was played.
        assertEquals(0, shadowOf(context.getSystemService(Vibrator.class)).getMilliseconds());
    }
}
