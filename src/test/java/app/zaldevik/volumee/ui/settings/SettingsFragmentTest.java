package app.zaldevik.volumee.ui.settings;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.services.VolumeKeyControllerService;
import app.zaldevik.volumee.testing.AppScreens;
import app.zaldevik.volumee.ui.main.MainNavActivity;

import clicks.LongClickDuration;
import clicks.ScreenOffMode;
import clicks.VibrationMode;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.PreferenceManager;

/** J21: the settings tab changes the working mode, the long-click time and the vibration mode the key service reads. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /** Taps the card's segment at index, as the user does. */
    private static boolean tapSegment(View view, int index) {
        if (view instanceof SegmentedButtonGroup) {
            return ((SegmentedButtonGroup) view).getChildAt(index).performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapSegment(((ViewGroup) view).getChildAt(i), index)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void changedSettingsReachTheKeyService() throws InterruptedException {
        MainNavActivity activity = Robolectric.buildActivity(MainNavActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.navigation.settings_navigation);
        AppScreens.idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        SettingsFragment fragment = (SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // What the key service reads its settings through.
        PreferenceManager settings = Robolectric.buildService(VolumeKeyControllerService.class).create().get().preferenceManager;

        tapSegment(fragment.binding.durationCard, 1);
        tapSegment(fragment.binding.orientationCard, 2);
        View slider = (View) fragment.binding.interpolatorCard.binding.secondView;
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, 1, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, slider.getWidth(), 1, 0));

        AppScreens.await(() -> settings.getServiceWorkingMode() == ScreenOffMode.ONLY_SCREEN_OFF
                && settings.getVibrationMode() == VibrationMode.OFF
                && new LongClickDuration(2000).equals(settings.getLongClickTime()));
    }
}
