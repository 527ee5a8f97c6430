package app.zaldevik.volumee.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import app.onboarding.OnboardingViewModel;
import app.zaldevik.volumee.services.MyNotificationListener;
import app.zaldevik.volumee.services.VolumeKeyAccessibilityService;
import app.zaldevik.volumee.services.VolumeKeyControllerService;

import intro.BottomSheetButtonClicked;
import intro.ButtonType;
import intro.CheckboxStateChanged;
import intro.FinishClicked;
import intro.IntroViewState;
import intro.PageButtonClicked;
import intro.PageState;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The onboarding wizard walked page by page with the accesses granted, as a user does it:
 * terms accepted, accessibility disclosure accepted and the setting returned from, then forward to
 * the final page, which turns the service on and finishes the intro with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void walksThePagesAndFinishesWithTheServiceOn() {
        Context context = ApplicationProvider.getApplicationContext();
        // The accesses the pages ask for are granted in the system settings.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(context, VolumeKeyAccessibilityService.class).flattenToString());
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, MyNotificationListener.class).flattenToString());
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(context.getPackageName(), true);

        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class).setup();
        IntroActivity activity = controller.get();
        OnboardingViewModel viewModel = (OnboardingViewModel) activity.viewModel.getValue();
        settle();
        assertEquals("Welcome", currentPage(viewModel, activity).id);

        // Welcome: the terms checkbox, then next.
        viewModel.onAction(new CheckboxStateChanged(0, true));
        settle();
        viewModel.onAction(FinishClicked.INSTANCE);
        settle();
        assertEquals("AccessibilityAccess", currentPage(viewModel, activity).id);

        // Accessibility: the disclosure sheet is open; accepting it opens the accessibility settings.
        IntroViewState state = (IntroViewState) viewModel.getCurrentValue();
        assertNotNull(state.bottomSheetDialog.dialog);
        assertEquals("accessibility_info_dialog", state.bottomSheetDialog.dialog.id);
        viewModel.onAction(new BottomSheetButtonClicked("accessibility_info_dialog", ButtonType.CONFIRM));
        settle();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", settings.intent.getAction());
        assertEquals(100, settings.requestCode);
        // Back from the settings with the access on: the pager moves on by itself.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals("NotificationAccess", currentPage(viewModel, activity).id);

        // The remaining pages are granted: next through them to the final page.
        String[] next = {"BatteryOptimizations", "BackgroundWorkInstructions", "EnableNotifications", "Final"};
        for (String page : next) {
            viewModel.onAction(FinishClicked.INSTANCE);
            settle();
            assertEquals(page, currentPage(viewModel, activity).id);
        }

        // The final page turns the service on (first run) ...
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The saves run on the app's default scope (a background dispatcher).
        waitFor(() -> preferences.getBoolean("MainServiceActive", false) && preferences.contains("ServiceWorkingMode"));
        assertTrue(preferences.getBoolean("MainServiceActive", false));
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertNotNull(service);
        assertEquals(VolumeKeyControllerService.class.getName(), service.getComponent().getClassName());
        // ... and the notification-access page chose the working mode.
        assertTrue(preferences.contains("ServiceWorkingMode"));

        // Next past the last page finishes the intro with RESULT_OK.
        assertFalse(activity.isFinishing());
        viewModel.onAction(FinishClicked.INSTANCE);
        settle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void missingAccessIsShownOnReturnAndGrantingItMovesOn() {
        Context context = ApplicationProvider.getApplicationContext();
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class).setup();
        IntroActivity activity = controller.get();
        OnboardingViewModel viewModel = (OnboardingViewModel) activity.viewModel.getValue();
        settle();
        viewModel.onAction(new CheckboxStateChanged(0, true));
        viewModel.onAction(FinishClicked.INSTANCE);
        settle();
        viewModel.onAction(new BottomSheetButtonClicked("accessibility_info_dialog", ButtonType.CONFIRM));
        settle();

        // Back from the settings without the access: the page says it is missing and next is refused.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        settle();
        PageState page = currentPage(viewModel, activity);
        assertEquals("AccessibilityAccess", page.id);
        assertTrue(page.buttonState.hintVisible && page.buttonState.hintIsError && !page.canGoForward);
        viewModel.onAction(FinishClicked.INSTANCE);
        settle();
        assertEquals("AccessibilityAccess", currentPage(viewModel, activity).id);
        assertEquals(1, ((IntroViewState) viewModel.getCurrentValue()).pagesConfig.nextButtonShakeCount);

        // The page button now opens the settings directly; back with the access on, the page says so.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(context, VolumeKeyAccessibilityService.class).flattenToString());
        viewModel.onAction(new PageButtonClicked(1));
        settle();
        settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", settings.intent.getAction());
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        settle();
        page = viewModel.getPage(1);
        assertTrue(page.toString(), page.buttonState.hintIsSuccess && !page.buttonState.hintIsError && page.canGoForward);
        assertEquals("NotificationAccess", currentPage(viewModel, activity).id);
    }

    @Test
    public void pageButtonsOpenTheirSystemScreens() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        OnboardingViewModel viewModel = (OnboardingViewModel) activity.viewModel.getValue();
        settle();
        ShadowActivity shadow = shadowOf(activity);

        viewModel.onAction(new PageButtonClicked(2));
        settle();
        ShadowActivity.IntentForResult listeners = shadow.getNextStartedActivityForResult();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", listeners.intent.getAction());
        assertEquals(101, listeners.requestCode);

        viewModel.onAction(new PageButtonClicked(3));
        settle();
        Intent battery = shadow.getNextStartedActivity();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", battery.getAction());
        assertEquals("package:" + activity.getPackageName(), battery.getDataString());

        viewModel.onAction(new PageButtonClicked(4));
        settle();
        assertEquals(MyDokiActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        viewModel.onAction(new PageButtonClicked(5));
        settle();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
    }

    @Test
    public void backClosesTheSheetFirstAndOnTheFirstPageTheIntro() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        OnboardingViewModel viewModel = (OnboardingViewModel) activity.viewModel.getValue();
        settle();
        viewModel.onAction(new CheckboxStateChanged(0, true));
        viewModel.onAction(FinishClicked.INSTANCE);
        settle();
        assertNotNull(((IntroViewState) viewModel.getCurrentValue()).bottomSheetDialog.dialog);

        // The system back press: the open sheet takes it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertEquals(null, ((IntroViewState) viewModel.getCurrentValue()).bottomSheetDialog.dialog);
        assertEquals("AccessibilityAccess", currentPage(viewModel, activity).id);
        // Then back moves to the previous page, and on the first page it closes the intro.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertEquals("Welcome", currentPage(viewModel, activity).id);
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertTrue(activity.isFinishing());
    }

    private static PageState currentPage(OnboardingViewModel viewModel, IntroActivity activity) {
        return viewModel.getPage(pageIndex(viewModel));
    }

    /** The page the view model is on: the one the pager reported last. */
    private static int pageIndex(OnboardingViewModel viewModel) {
        try {
            java.lang.reflect.Field field = OnboardingViewModel.class.getDeclaredField("pageIndex");
            field.setAccessible(true);
            return field.getInt(viewModel);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper past the view model's delays and the pager's animation. */
    private static void settle() {
        for (int i = 0; i < 4; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }
}
