/*
 * Holds the state of the action notifications screen and turns its UI events into settings writes,
 * navigation or state changes. The constructor stores the injected handlers, gathers nine of them
 * into a list that is closed when the view model is cleared, and starts four observer coroutines
 * in the view model scope, each given this instance. The plain flags and notificationMode form the
 * shared state read by handleEvent and by the static warning and banner builders. handleEvent
 * dispatches on the event's concrete type.
 */
package app.zaldevik.volumee.ui.actionnotifications;

import actions.ActionNavigator;

import actionscreen.AodStatusObserver;
import actionscreen.NotificationModeObserver;
import actionscreen.ProStatusObserver;
import actionscreen.SamsungSupportObserver;

import app.zaldevik.volumee.ui.billing.BillingActivity;

import base.BaseViewModel;

import bundles.BundleFactory;

import common.MessageQueue;

import core.Pair;

import coroutines.CoroutineUtils;

import handlers.Closeable;

import java.util.Iterator;
import java.util.List;

import lists.ListsKt;

import navigation.Navigation;

import notificationscreen.ActionNotificationsEvent;
import notificationscreen.ActionNotificationsState;
import notificationscreen.ActionSettingsClicked;
import notificationscreen.AodToggled;
import notificationscreen.ChannelCheckRequested;
import notificationscreen.ModeSelected;
import notificationscreen.NotificationsToggled;
import notificationscreen.ProVersionClicked;
import notificationscreen.StateChange;
import notificationscreen.UpsellClicked;

import permissions.PermissionManager;

import scopes.ViewModelScopes;

import settings.NotificationMode;

import text.StringResource;

import tiles.TileSource;

import uicommon.Disposable;

import usecases.AodToggle;
import usecases.FavouritesHandler;
import usecases.HideHandler;
import usecases.ModeSetter;
import usecases.NotificationEnabler;
import usecases.PlayPauseHandler;
import usecases.UpsellNavigator;

public final class ActionNotificationsViewModel extends BaseViewModel {

    public final PermissionManager permissionManager;
    public final MessageQueue messageQueue;
    /**
     * Every injected handler except permissionManager, in constructor order; onCleared closes them
     * in this order.
     */
    public final List<Closeable<?>> handlers;
    public final TileSource skipHandler;
    public final PlayPauseHandler playPauseHandler;
    public final FavouritesHandler favouritesHandler;
    public final HideHandler hideHandler;
    public final AodToggle aodToggle;
    public final ModeSetter modeSetter;
    public final NotificationEnabler notificationEnabler;
    public final UpsellNavigator upsellNavigator;
    public final ActionNavigator actionNavigator;
    /**
     * These three flags start false; nothing in this class assigns them, and the two static state
     * builders combine them.
     */
    public boolean proPurchased;
    public boolean aodActive;
    public boolean samsungSupported;
    public NotificationMode notificationMode;
    /**
     * Cached channel state compared with the live value on ChannelCheckRequested; starting at true
     * means a first check on an enabled channel emits no change.
     */
    public boolean channelEnabled;

    public ActionNotificationsViewModel(PermissionManager permissionManager,
                                        TileSource skipHandler, PlayPauseHandler playPauseHandler,
                                        FavouritesHandler favouritesHandler, HideHandler hideHandler,
                                        AodToggle aodToggle, ModeSetter modeSetter,
                                        NotificationEnabler notificationEnabler,
                                        UpsellNavigator upsellNavigator,
                                        ActionNavigator actionNavigator) {
        super();
        this.permissionManager = permissionManager;
        this.skipHandler = skipHandler;
        this.playPauseHandler = playPauseHandler;
        this.favouritesHandler = favouritesHandler;
        this.hideHandler = hideHandler;
        this.aodToggle = aodToggle;
        this.modeSetter = modeSetter;
        this.notificationEnabler = notificationEnabler;
        this.upsellNavigator = upsellNavigator;
        this.actionNavigator = actionNavigator;
        messageQueue = new MessageQueue();
        handlers = ListsKt.listOf(new Closeable[]{skipHandler, playPauseHandler, favouritesHandler, hideHandler,
                aodToggle, modeSetter, notificationEnabler, upsellNavigator, actionNavigator});
        // Defaults set before the observers are launched: mode ALWAYS and the channel assumed
        // enabled.
        notificationMode = NotificationMode.ALWAYS;
        channelEnabled = true;
        CoroutineUtils.launch(ViewModelScopes.of(this), null, 0, new AodStatusObserver(this, null), 3);
        CoroutineUtils.launch(ViewModelScopes.of(this), null, 0, new ProStatusObserver(this, null), 3);
        CoroutineUtils.launch(ViewModelScopes.of(this), null, 0, new NotificationModeObserver(this, null), 3);
        CoroutineUtils.launch(ViewModelScopes.of(this), null, 0, new SamsungSupportObserver(this, null), 3);
    }

    public final void handleEvent(ActionNotificationsEvent event) {
        if (event instanceof ProVersionClicked) {
            // Opens BillingActivity with the color resource id (not a resolved color) under
            // containerBackgroundColor, and maps the proIcon and proVersionInfoCard view ids to
            // the names Activity.Icon and Activity.Container.
            navigate(new Navigation.StartActivity<>(BillingActivity.class,
                    CoroutineUtils.bundleOf(new Pair("containerBackgroundColor", Integer.valueOf(app.zaldevik.volumee.R.color.colorPrimaryDark))),
                    null, BundleFactory.mapOf(new Pair(app.zaldevik.volumee.R.id.proIcon, "Activity.Icon"), new Pair<>(app.zaldevik.volumee.R.id.proVersionInfoCard, "Activity.Container")), 0, 20));
        } else if (event instanceof AodToggled) {
            boolean enabled = ((AodToggled) event).enabled;
            // The switch is written to settings only while aodActive is set; otherwise settings
            // stay unchanged, a snackbar with the buy-pro-version string is shown and an empty
            // change list is applied.
            if (this.aodActive) {
                this.aodToggle.settings.setAodEnabled(enabled);
            } else {
                navigate(new Navigation.ShowSnackbar(new StringResource(app.zaldevik.volumee.R.string.manage_aod_permissions_snackbar_buy_pro_version), null, 6));
                applyChanges(new StateChange[0]);
            }
        } else if (event instanceof ModeSelected) {
            NotificationMode mode = ((ModeSelected) event).mode;
            // Mode, notifications and upsell events go straight to the matching handler's settings
            // or destination; the local notificationMode field is not touched here.
            this.modeSetter.settings.setNotificationMode(mode);
        } else if (event instanceof UpsellClicked) {
            navigate((Navigation)this.upsellNavigator.getDestination());
        } else if (event instanceof NotificationsToggled) {
            boolean enabled = ((NotificationsToggled) event).enabled;
            this.notificationEnabler.settings.setNotificationsEnabled(enabled);
        } else if (event instanceof ChannelCheckRequested) {
            // Queries the live enabled state of the ClickActionsChannel notification channel
            // through the permission manager.
            boolean enabled = this.permissionManager.isNotificationChannelEnabled("ClickActionsChannel");
            // Only a change produces an update: for a channel switched off, channelEnabled goes
            // from true to false and a ChannelWarningState whose boolean is !enabled, so true, is
            // applied; repeated checks with the same result do nothing.
            if (this.channelEnabled != enabled) {
                this.channelEnabled = enabled;
                applyChanges(new StateChange[]{new StateChange.ChannelWarningState(new StringResource(app.zaldevik.volumee.R.string.action_notifications_warning_text,
                        new StringResource(app.zaldevik.volumee.R.string.app_name),
                        new StringResource(app.zaldevik.volumee.R.string.notification_channel_click_action_notifications_name)),
                                !enabled
                )});
            }
        } else if (event instanceof ActionSettingsClicked) {
            navigate((Navigation)this.actionNavigator.getDestination());
        }
    }

    @Override
    public final Object createInitialState() {
        return new ActionNotificationsState(null, null, null, null, null, 31, null);
    }

    @Override
    public final Disposable getMessageQueue() {
        return messageQueue;
    }

    @Override
    public final void onCleared() {
        // Closes each handler in list order; a close that throws stops the loop and leaves the
        // later handlers open.
        Iterator it = handlers.iterator();
        while (it.hasNext()) {
            Closeable<?> handler = (Closeable<?>) it.next();
            handler.close();
        }
    }

    /**
     * The first flag needs aodActive, proPurchased and samsungSupported all true, the second only
     * the first two; for example, aodActive and proPurchased true with samsungSupported false give
     * (false, true).
     */
    public static final StateChange.WarningState buildWarningState(ActionNotificationsViewModel model) {
        return new StateChange.WarningState(model.aodActive && model.proPurchased && model.samsungSupported,
                model.aodActive && model.proPurchased);
    }

    public static final StateChange.BannerState buildBannerState(ActionNotificationsViewModel model) {
        // With either aodActive or proPurchased false, the first argument is false whatever the
        // current notificationMode.
        return new StateChange.BannerState(model.aodActive && model.proPurchased, model.notificationMode);
    }
}
