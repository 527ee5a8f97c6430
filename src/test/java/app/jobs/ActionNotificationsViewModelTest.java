package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.broadcast.OneShotEvent;
import app.notifications.state.ActionNotificationsViewState;
import app.notifications.state.DisableSwitcher;
import app.notifications.state.EnableSwitcher;
import app.notifications.state.ModeSelected;
import app.ui.ShowSnackbar;
import app.zaldevik.volumee.R;
import app.zaldevik.volumee.VolumeeApp;

import clicks.ModeData;

import com.google.android.gms.internal.measurement.J1_2;

import di.ActivityRetainedCImpl;
import di.SingletonCImpl;
import di.ViewModelCImpl;
import di.ViewModelSwitchingProvider;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J13: the action-notification settings screen's view model as the DI builds it. Without the pro
 * version the pro info shows and enabling is refused with a snackbar; the mode and turn-on-screen
 * choices are saved and come back into the screen state.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionNotificationsViewModelTest {

    private static BillingViewModel viewModel(VolumeeApp app) {
        SingletonCImpl singleton = (SingletonCImpl) app.componentManager.generatedComponent();
        ViewModelCImpl component = new ViewModelCImpl(singleton, new ActivityRetainedCImpl(singleton));
        return (BillingViewModel) new ViewModelSwitchingProvider(component, 0).get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static ActionNotificationsViewState state(BillingViewModel viewModel) {
        return (ActionNotificationsViewState) viewModel.getState().getValue();
    }

    @Test
    public void withoutProTheInfoShowsAndEnablingIsRefused() throws InterruptedException {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        shadowOf(Looper.getMainLooper()).idle();
        BillingViewModel viewModel = viewModel(app);

        await(() -> state(viewModel) != null && state(viewModel).proVersionInfo != null && state(viewModel).mode != null);
        assertTrue(state(viewModel).proVersionInfo.visible);
        assertFalse(state(viewModel).mode.enabled);

        viewModel.onAction(new EnableSwitcher(true));
        shadowOf(Looper.getMainLooper()).idle();
        List events = (List) viewModel.events.getValue();
        assertNotNull(events);
        ShowSnackbar snackbar = (ShowSnackbar) ((OneShotEvent) events.get(events.size() - 1)).content;
        assertEquals(R.string.action_notification_switcher_library_permission_missing, snackbar.message().resId);
        assertFalse(J1_2.s(app).contains("ActionNotificationsEnabled"));
    }

    @Test
    public void modeAndTurnOnScreenChoicesAreSavedAndShown() throws InterruptedException {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        shadowOf(Looper.getMainLooper()).idle();
        BillingViewModel viewModel = viewModel(app);
        SharedPreferences preferences = J1_2.s(app);
        await(() -> state(viewModel) != null && state(viewModel).mode != null);
        assertEquals(ModeData.ALWAYS, state(viewModel).mode.data);

        viewModel.onAction(new ModeSelected(ModeData.ONLY_SCREEN_ON));
        await(() -> "only_screen_on".equals(preferences.getString("ActionNotificationsMode", null)));
        await(() -> state(viewModel).mode.data == ModeData.ONLY_SCREEN_ON);

        viewModel.onAction(new DisableSwitcher(true));
        await(() -> preferences.getBoolean("ActionNotificationsTurnOnScreen", false));
    }
}
