/*
 * Turns user actions into saved preference writes, navigation and UI events, and derives switch
 * and mode view states from permission flags. The constructor starts four jobs in the view model
 * scope. PermissionStateCollector.emit writes hasStoragePermission, hasOverlayPermission,
 * hasNotificationPermission and backgroundPolicy, then rebuilds states through toSettingsState and
 * toAdvancedState. onAction dispatches on each Action subtype. Three subtypes persist a value
 * through one toggle's PreferenceManager, and the others emit events from the two launchers or
 * push a partial view state. dispose releases every provider gathered in checks.
 */
package app.jobs;

import sources.PreferenceSource;
import providers.Provider;

import prefs.PreferenceManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import collections.ListUtils;
import collections.MapUtils;

import events.EventBus;

import permissions.PermissionManager;

import androidx.lifecycle.ViewModelKt;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.ui.billing.BillingActivity;

import app.notification.ActionNotificationPreference;
import app.notification.ActionNotificationProvider;
import app.notification.ActionNotificationsEnabledPreference;
import app.notification.ActionNotificationsSettings;

import app.notifications.state.Action;
import app.notifications.state.ActionNotificationsViewState;
import app.notifications.state.DisableSwitcher;
import app.notifications.state.EnableSwitcher;
import app.notifications.state.Mode;
import app.notifications.state.ModeSelected;
import app.notifications.state.NoAction;
import app.notifications.state.NotificationsDisabledWarning;
import app.notifications.state.NotificationsToggled;
import app.notifications.state.ScreenSwitcherToggled;
import app.notifications.state.ShowProInfo;
import app.notifications.state.TurnOnScreenSwitcher;
import app.notifications.state.ViewState;

import app.prefs.SaveActionNotificationsEnabled;
import app.prefs.SaveActionNotificationsMode;
import app.prefs.SaveActionNotificationsTurnOnScreen;

import app.state.PartialStateHolder;

import app.ui.NavigationEvent;
import app.ui.ShowSnackbar;
import app.ui.UiEvent;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import clicks.ModeData;

import ui.SuspendAction;

import text.ResDisplayableString;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ActionNotificationsViewModel extends PartialStateHolder {
    public final ActionNotificationProvider activityLauncher;
    /**
     * Last mode delivered to PermissionStateCollector kind 2. It stays ALWAYS until then, and it
     * is copied into every Mode state built by toSettingsState.
     */
    public ModeData backgroundPolicy;
    /**
     * Cached result of the last ClickActionsChannel check in onAction. Because it starts at true,
     * no warning is pushed while the channel stays enabled.
     */
    public boolean clickActionsEnabled;
    public final PreferenceSource clickSource;
    /**
     * The nine providers passed to the constructor, kept so dispose can release each of them.
     */
    public final List<Provider> checks;
    public final ActionNotificationProvider dialogLauncher;
    public final ActionNotificationsSettings firstToggle;
    public final ActionNotificationPreference mediaAction;
    public final PermissionManager permissionManager;
    public final ActionNotificationsSettings secondToggle;
    public final ActionNotificationsSettings thirdToggle;
    public final ActionNotificationsEnabledPreference volumeUpAction;
    public final ActionNotificationPreference volumeDownAction;
    public final EventBus eventBus;
    /**
     * These start false and are set by PermissionStateCollector. Until storage is reported
     * granted, toAdvancedState turns both switches off and EnableSwitcher is refused.
     */
    public boolean hasNotificationPermission;
    public boolean hasOverlayPermission;
    public boolean hasStoragePermission;

    public ActionNotificationsViewModel(PermissionManager permissionManager, PreferenceSource clickSource, ActionNotificationsEnabledPreference volumeUpAction, ActionNotificationPreference volumeDownAction, ActionNotificationPreference mediaAction, ActionNotificationsSettings firstToggle, ActionNotificationsSettings secondToggle, ActionNotificationsSettings thirdToggle, ActionNotificationProvider activityLauncher, ActionNotificationProvider dialogLauncher) {
        super();
        this.permissionManager = permissionManager;
        this.clickSource = clickSource;
        this.volumeUpAction = volumeUpAction;
        this.volumeDownAction = volumeDownAction;
        this.mediaAction = mediaAction;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
        this.activityLauncher = activityLauncher;
        this.dialogLauncher = dialogLauncher;
        this.eventBus = new EventBus(7);
        this.checks = ListUtils.asList(new Provider[]{clickSource, volumeUpAction, volumeDownAction, mediaAction, firstToggle, secondToggle, thirdToggle, activityLauncher, dialogLauncher});
        this.backgroundPolicy = ModeData.ALWAYS;
        this.clickActionsEnabled = true;
        // Each job receives this view model. The jobs start as soon as the instance is built and
        // are cancelled with viewModelScope.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new FirstDispatchJob(this, null), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new SecondDispatchJob(this, null), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ThirdDispatchJob(this, null), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new FourthDispatchJob(this, null), 3);
    }

    /**
     * When storage is granted, the second flag reduces to hasOverlayPermission, and the first flag
     * also needs notifications. For example, storage true, overlay true and notification false
     * give (false, true). Storage false gives (false, false) whatever the other flags are.
     */
    public static final TurnOnScreenSwitcher toAdvancedState(ActionNotificationsViewModel billingViewModel) {
        boolean baseGranted = false;
        if (!billingViewModel.hasStoragePermission) {
            return new TurnOnScreenSwitcher(false, false);
        }
        boolean allGranted = billingViewModel.hasOverlayPermission && billingViewModel.hasNotificationPermission;
        if (billingViewModel.hasStoragePermission && billingViewModel.hasOverlayPermission) {
            baseGranted = true;
        }
        return new TurnOnScreenSwitcher(allGranted, baseGranted);
    }

    /**
     * The Mode flag is true only when both storage and overlay are granted. The current
     * backgroundPolicy is passed along unchanged.
     */
    public static final Mode toSettingsState(ActionNotificationsViewModel billingViewModel) {
        return new Mode(billingViewModel.hasStoragePermission && billingViewModel.hasOverlayPermission, billingViewModel.backgroundPolicy);
    }

    @Override
    public final void dispose() {
        // Releases each provider in the order the constructor listed them.
        Iterator<Provider> it = this.checks.iterator();
        while (it.hasNext()) {
            ((Provider) it.next()).release();
        }
    }

    @Override
    public final SuspendAction getPolicy() {
        return this.eventBus;
    }

    @Override
    public final Object getInitialState() {
        return new ActionNotificationsViewState(null, null, null, null, null);
    }

    /**
     * Tests the action against each known subtype in turn. An unknown subtype throws
     * NoWhenBranchMatchedException, so a new Action subclass needs its own branch here.
     */
    public final void onAction(Action action) {
        if (action instanceof NoAction) {
            // NoAction opens BillingActivity. One map passes the accent colour under
            // containerBackgroundColor, and a second map pairs each drawable resource with its
            // name string.
            Map<String, Object> mapOfPair = MapUtils.mapOfPair(new Pair("containerBackgroundColor", Integer.valueOf(R.color.colorAccent)));
            Pair[] pairArr = {new Pair(Integer.valueOf(R.drawable.ic_pro_version_black_32dp), "Activity.Icon"), new Pair(Integer.valueOf(R.drawable.background_black_accent_transparent), "Activity.Container")};
            applyPartialStates(new NavigationEvent(BillingActivity.class, mapOfPair, null, MapUtils.toMap(pairArr), 20));
            return;
        }
        if (!(action instanceof EnableSwitcher)) {
            // The selected mode is written on the preference store's own scope, not on
            // viewModelScope. backgroundPolicy is not changed here; it is set when
            // PermissionStateCollector kind 2 receives a mode.
            if (action instanceof ModeSelected) {
                ModeData data = ((ModeSelected) action).data;
                PreferenceManager preferenceManager = this.secondToggle.store;
                CoroutineLauncher.launch((CoroutineScope) preferenceManager.scope, null, null, new SaveActionNotificationsMode(preferenceManager, data, null), 3);
                return;
            }
            // ScreenSwitcherToggled and NotificationsToggled each forward the event built by their
            // own launcher: activityLauncher for the first and dialogLauncher for the second.
            if (action instanceof ScreenSwitcherToggled) {
                applyPartialStates((UiEvent) this.activityLauncher.createEvent());
                return;
            }
            if (!(action instanceof DisableSwitcher)) {
                if (action instanceof ShowProInfo) {
                    // Re-reads the channel state and pushes the warning only when it differs from
                    // the cache. For example, with the cache true and the channel now off, the
                    // cache becomes false and the warning is shown. A second call with the channel
                    // still off pushes nothing.
                    boolean isChannelEnabled = this.permissionManager.isChannelEnabled("ClickActionsChannel");
                    if (this.clickActionsEnabled != isChannelEnabled) {
                        this.clickActionsEnabled = isChannelEnabled;
                        launchPartialUpdate(new ViewState[]{new NotificationsDisabledWarning(new ResDisplayableString(R.string.disabled_notifications_warning, new ResDisplayableString(R.string.action_notification_summary_show_warning), new ResDisplayableString(R.string.notification_settings_node_questions)), !isChannelEnabled)});
                        return;
                    }
                    return;
                }
                if (!(action instanceof NotificationsToggled)) {
                    throw new NoWhenBranchMatchedException();
                }
                applyPartialStates((UiEvent) this.dialogLauncher.createEvent());
                return;
            }
            // DisableSwitcher saves its flag through thirdToggle's store without any permission
            // check.
            ActionNotificationsSettings actionNotificationsSettings = this.thirdToggle;
            boolean enabled = ((DisableSwitcher) action).enabled;
            PreferenceManager preferenceManager = actionNotificationsSettings.store;
            CoroutineLauncher.launch((CoroutineScope) preferenceManager.scope, null, null, new SaveActionNotificationsTurnOnScreen(preferenceManager, enabled, null), 3);
            return;
        }
        // EnableSwitcher is saved through firstToggle's store only when storage permission is
        // granted.
        if (this.hasStoragePermission) {
            boolean enabled = ((EnableSwitcher) action).enabled;
            PreferenceManager preferenceManager = this.firstToggle.store;
            CoroutineLauncher.launch((CoroutineScope) preferenceManager.scope, null, null, new SaveActionNotificationsEnabled(preferenceManager, enabled, null), 3);
            return;
        }
        // Without storage permission nothing is saved. A snackbar names the missing permission,
        // and an update with no view states is launched.
        ResDisplayableString resDisplayableString = new ResDisplayableString(R.string.action_notification_switcher_library_permission_missing);
        applyPartialStates(new ShowSnackbar(resDisplayableString, null, 6));
        launchPartialUpdate(new ViewState[0]);
    }
}
