package app.zaldevik.volumee.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.ui.customviews.IconButton;
import app.zaldevik.volumee.ui.main.MainNavActivity;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Test code only: reaches a screen the way a user does, and reads what the window shows. */
public final class AppScreens {
    private AppScreens() {
    }

    /** Opens the main screen, its settings tab, and taps the settings button with the given id. */
    public static Fragment openFromSettings(int settingsButtonId) {
        MainNavActivity activity = Robolectric.buildActivity(MainNavActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.navigation.settings_navigation);
        idle();
        ((View) ((IconButton) activity.findViewById(settingsButtonId)).binding.firstView).performClick();
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (up to 30 s: the machine may be busy) for background work to make the condition true. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the segment at index of the first segmented button group under root, as the user does. */
    public static boolean tapSegment(View root, int index) {
        if (root instanceof SegmentedButtonGroup) {
            return ((SegmentedButtonGroup) root).getChildAt(index).performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tapSegment(((ViewGroup) root).getChildAt(i), index)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a text view under root shows exactly this text. */
    public static boolean shows(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
