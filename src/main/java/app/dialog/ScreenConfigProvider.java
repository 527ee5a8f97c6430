/*
 * Builds one fixed UI object, chosen by the integer given at construction: a dialog description, a
 * system-settings navigation action, or a navigation event to the billing screen. The constructor
 * stores the selector and passes 1 to the base class. Each call to create() switches on the
 * selector and builds a new object, so no two calls share one. Values 0 to 5 select specific
 * objects. Any other value, negative ones included, falls to the notification-access dialog.
 */
package app.dialog;

import provider.ProviderBase;

import kotlin.Pair;

import collections.MapUtils;

import dialogs.DialogSpec;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.ui.billing.BillingActivity;

import app.ui.NavigationActionEvent;
import app.ui.NavigationEvent;

import text.ResDisplayableString;

public final class ScreenConfigProvider extends ProviderBase {
    /**
     * Selector read by create(); it stays fixed for the life of the provider.
     */
    public final int type;

    public ScreenConfigProvider(int i) {
        super(1);
        this.type = i;
    }

    @Override // provider.ProviderBase
    public final Object create() {
        switch (this.type) {
            case 0:
                // Dialog specs take a key string and then the title, message, positive-button and
                // negative-button resources, in that order. The message resource is given the app
                // name resource as its argument.
                return new DialogSpec(
                        "accessibility_info_dialog",
                        new ResDisplayableString(R.string.accessibility_info_dialog_title),
                        new ResDisplayableString(R.string.accessibility_info_dialog_msg, new ResDisplayableString(R.string.app_name)),
                        new ResDisplayableString(R.string.accessibility_info_dialog_positive_btn),
                        new ResDisplayableString(R.string.accessibility_info_dialog_negative_btn));
            case 1:
                return new DialogSpec(
                        "accessibility_warning_dialog",
                        new ResDisplayableString(R.string.accessibility_warning_dialog_title),
                        new ResDisplayableString(R.string.accessibility_warning_dialog_msg, new ResDisplayableString(R.string.app_name)),
                        new ResDisplayableString(R.string.accessibility_warning_dialog_positive_btn),
                        new ResDisplayableString(R.string.accessibility_warning_dialog_negative_btn));
            case 2:
                // Cases 2 to 4 differ only in the settings action string. The three null arguments
                // and the 30 are the same in each.
                return new NavigationActionEvent(
                        "android.settings.ACCESSIBILITY_SETTINGS",
                        null, null, null, 30);
            case 3:
                return new NavigationActionEvent(
                        "android.settings.DISPLAY_SETTINGS",
                        null, null, null, 30);
            case 4:
                return new NavigationActionEvent(
                        "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                        null, null, null, 30);
            case 5:
                // Opens BillingActivity with one extra keyed containerBackgroundColor, a null
                // argument, the shared-element map and the value 20.
                return new NavigationEvent(
                        BillingActivity.class,
                        MapUtils.mapOfPair(
                                new Pair("containerBackgroundColor", 2131034182)),
                        null,
                        // shared element views mapped to their transition names
                        MapUtils.mapOf(new Pair[]{
                                new Pair(2131231269, "Activity.Icon"),
                                new Pair(2131231272, "Activity.Container")}),
                        20);
            default:
                // Reached for any selector outside 0 to 5, so an unexpected value yields this
                // dialog rather than an error.
                return new DialogSpec(
                        "enable_notifications_dialog",
                        new ResDisplayableString(R.string.notification_access_dialog_title),
                        new ResDisplayableString(R.string.notification_access_dialog_msg, new ResDisplayableString(R.string.app_name)),
                        new ResDisplayableString(R.string.notification_access_dialog_positive_btn),
                        new ResDisplayableString(R.string.notification_access_dialog_negative_btn));
        }
    }
}
