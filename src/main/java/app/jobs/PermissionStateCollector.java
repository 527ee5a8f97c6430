/*
 * Each instance is built for one kind and receives values through emit. It writes one view model
 * field, either a permission flag or backgroundPolicy, and then launches the partial states
 * derived from it.
 */
package app.jobs;

import kotlin.Unit;

import flow.SuspendBody;

import kotlin.coroutines.Continuation;

import app.zaldevik.volumee.R;

import app.notifications.state.ProVersionInfo;
import app.notifications.state.Switcher;
import app.notifications.state.ViewState;

import clicks.ModeData;

import text.ResDisplayableString;

/**
 * Stores a collected value, chosen by kind, in the view model and pushes the view states that depend on it.
 */
public final class PermissionStateCollector implements SuspendBody {

    public final int kind;
    public final ActionNotificationsViewModel viewModel;

    public PermissionStateCollector(ActionNotificationsViewModel billingViewModel, int kind) {
        this.kind = kind;
        this.viewModel = billingViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int kind = this.kind;
        ActionNotificationsViewModel billingViewModel = this.viewModel;
        switch (kind) {
            // Kind 0 is the storage flag, which gates both derived states. ProVersionInfo shows
            // the library-permission-missing summary when the flag is false.
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                billingViewModel.hasStoragePermission = booleanValue;
                billingViewModel.launchPartialUpdate(new ViewState[]{new ProVersionInfo(new ResDisplayableString(R.string.action_notification_summary_library_permission_missing), !booleanValue), ActionNotificationsViewModel.toSettingsState(billingViewModel), ActionNotificationsViewModel.toAdvancedState(billingViewModel)});
                return Unit.INSTANCE;
            // Kind 1 sets the overlay flag and also mirrors it into Switcher.
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                billingViewModel.hasOverlayPermission = booleanValue2;
                billingViewModel.launchPartialUpdate(new ViewState[]{new Switcher(booleanValue2), ActionNotificationsViewModel.toSettingsState(billingViewModel), ActionNotificationsViewModel.toAdvancedState(billingViewModel)});
                return Unit.INSTANCE;
            // Kind 2 carries a ModeData rather than a Boolean, and only the Mode state depends on
            // it.
            case 2:
                ModeData modeData = (ModeData) obj;
                billingViewModel.backgroundPolicy = modeData;
                billingViewModel.launchPartialUpdate(new ViewState[]{ActionNotificationsViewModel.toSettingsState(billingViewModel)});
                return Unit.INSTANCE;
            // Every other kind is taken as the notification flag, which of the two builders only
            // toAdvancedState reads. A non-Boolean value here throws ClassCastException.
            default:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                billingViewModel.hasNotificationPermission = booleanValue3;
                billingViewModel.launchPartialUpdate(new ViewState[]{ActionNotificationsViewModel.toAdvancedState(billingViewModel)});
                return Unit.INSTANCE;
        }
    }
}
