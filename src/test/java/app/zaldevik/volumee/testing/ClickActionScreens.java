package app.zaldevik.volumee.testing;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.ui.clickactions.ClickActionsFragment;
import app.zaldevik.volumee.ui.main.MainNavActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;

/** Test code only: the main screen's click-actions tab, reached as a user reaches it. */
public final class ClickActionScreens {
    public final MainNavActivity activity;

    public ClickActionScreens() {
        activity = Robolectric.buildActivity(MainNavActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.navigation.click_actions_navigation);
        AppScreens.idle();
    }

    /** The fragment the navigation shows now. */
    public Fragment shown() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The click-actions list row that shows this action name (laid out as on a phone), or null. */
    public View row(String actionName) {
        RecyclerView list = ((ClickActionsFragment) shown()).requireView().findViewById(R.id.clickActionsList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppScreens.shows(list.getChildAt(i), actionName)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the window shows this text (a snackbar's, for instance). */
    public boolean shows(int stringId, Object... args) {
        return AppScreens.shows(activity.getWindow().getDecorView(), activity.getString(stringId, args));
    }
}
