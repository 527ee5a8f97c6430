/*
 * Click handler for the settings screen, where kind picks the target at construction. onClick
 * either follows a navigation action from the settings destination or builds a DetailsActivity
 * navigation event. That event carries a title, a description and the close button text, and goes
 * to the fragment's handleNavigation.
 */
package settingsscreen;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.NavigationEvent;
import app.zaldevik.volumee.R;
import app.zaldevik.volumee.ui.DetailsActivity;
import app.zaldevik.volumee.ui.settings.SettingsFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Taps on the settings screen: 0 tile, 2 action notifications, 3 always-on display, 4 supported
 * players and 5 info open their screens; 1, 6 and 7 (the card titles) explain the setting in a
 * DetailsActivity.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kinds outside 0 to 6, including 7, fall through to the vibration explanation.
        switch (kind) {
            case 0:
                navigate(R.id.action_settingsFragment_to_startStopTileFragment);
                return;
            case 2:
                navigate(R.id.action_settingsFragment_to_actionNotificationsFragment);
                return;
            case 3:
                navigate(R.id.action_settingsFragment_to_manageAodFragment);
                return;
            case 4:
                navigate(R.id.action_settingsFragment_to_velnoNixFragment);
                return;
            case 5:
                navigate(R.id.action_settingsFragment_to_infoFragment);
                return;
            case 1:
                explain(R.string.duration, R.string.settings_activity_mode_description);
                return;
            case 6:
                explain(R.string.interpolator, R.string.settings_long_click_description);
                return;
            default:
                explain(R.string.orientation, R.string.settings_vibration_description);
        }
    }

    private void navigate(int actionId) {
        // Looks up the NavController of the fragment's nav host, so the fragment must sit inside a
        // NavHostFragment when the tap arrives.
        NavHostFragment.findNavController(fragment).navigate(actionId);
    }

    private void explain(int titleRes, int descriptionRes) {
        // Extras keyed title, description and positiveButtonText, each resolved from string
        // resources at tap time.
        Map<String, Object> extras = new HashMap<>();
        extras.put("title", fragment.getString(titleRes));
        extras.put("description", fragment.getString(descriptionRes));
        extras.put("positiveButtonText", fragment.getString(R.string.close_button_text));
        fragment.handleNavigation(new NavigationEvent(DetailsActivity.class, extras, null, null, 28));
    }
}
