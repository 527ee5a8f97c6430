/*
 * Flow collector for the onboarding view model. Variant 0 receives page indices and sends
 * ScrolledToPage. Any other variant receives AppStatus, copies its accessibility and
 * notification-access flags into the view model, then refreshes the two matching pages.
 */
package onboarding;

import core.Unit;
import coroutines.Continuation;
import flow.SuspendBody;
import intro.ScrolledToPage;
import app.player.status.AppStatus;

public final class StatusCollector implements SuspendBody {
    public final int variant;
    public final OnboardingViewModel $state;

    public StatusCollector(OnboardingViewModel onboardingViewModel, int i2) {
        this.variant = i2;
        this.$state = onboardingViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Each emission is handled without suspending and returns Unit; the continuation is not
        // used.
        switch (this.variant) {
            case 0:
                int pageIndex = ((Number) obj).intValue();
                ScrolledToPage scrolledToPage = new ScrolledToPage(pageIndex);
                this.$state.onAction(scrolledToPage);
                return Unit.INSTANCE;
            default:
                AppStatus appStatus = (AppStatus) obj;
                OnboardingViewModel onboardingViewModel2 = this.$state;
                // Both flags are written before either refresh runs, so each refresh sees the new
                // values of both.
                onboardingViewModel2.accessibilityEnabled = appStatus.accessibilityServiceEnabled;
                onboardingViewModel2.notificationAccessEnabled = appStatus.notificationsAccessEnabled;
                onboardingViewModel2.refreshAccessibilityPage();
                onboardingViewModel2.refreshNotificationAccessPage();
                return Unit.INSTANCE;
        }
    }
}
