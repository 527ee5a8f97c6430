/*
 * Turns info-screen intents into UI events and pushes each one through applyPartialStates from
 * PartialStateHolder. A click intent is dispatched on its action's ordinal to build an email,
 * store, activity navigation, permission or web-page event. A message request shows a snackbar
 * whose action item receives this handler as its NotificationSettingsOpener, and
 * openNotificationSettings builds a settings navigation event suited to the device's API level.
 * The state starts as InfoState.INSTANCE, the event buffer serves as the policy, and onCleared
 * destroys the providers held in disposables.
 */
package info.actions;

import app.state.NotificationSettingsOpener;
import app.state.PartialStateHolder;

import app.media.PermissionRequest;

import app.power.AndroidSystemHelper;
import app.power.ApplicationUtils;

import service.ServiceToggleHandler;

import app.ui.ActionItem;
import app.ui.NavigationActionEvent;
import app.ui.NavigationEvent;
import app.ui.OpenStoreListing;
import app.ui.ShowSnackbar;
import app.ui.UiEvent;

import ui.SuspendAction;

import channels.EventBuffer;

import collections.MapUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import info.model.InfoAction;
import info.model.InfoActionClicked;
import info.model.InfoIntent;
import info.model.InfoMessageRequested;
import info.model.InfoState;

import base.ProviderBase;

import text.ResDisplayableString;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.zaldevik.volumee.ui.DetailsActivity;
import app.zaldevik.volumee.ui.billing.BillingActivity;
import app.zaldevik.volumee.ui.intro.IntroActivity;
import app.zaldevik.volumee.ui.intro.MyDokiActivity;

import com.google.android.gms.internal.measurement.C1_2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InfoActionHandler extends PartialStateHolder implements NotificationSettingsOpener {
    public final ServiceToggleHandler repository;
    public final ApplicationUtils appUtils;
    public final EventBuffer events;
    /**
     * Built from the repository; onCleared casts each element to ProviderBase and calls onDestroy
     * on it, so every entry must be one.
     */
    public final List disposables;

    public InfoActionHandler(ServiceToggleHandler repository, ApplicationUtils applicationUtils) {
        super();
        this.repository = repository;
        this.appUtils = applicationUtils;
        this.events = new EventBuffer(13);
        this.disposables = C1_2.P(repository);
    }

    @Override
    public final void openNotificationSettings() {
        int sdkInt = Build.VERSION.SDK_INT;
        ApplicationUtils appUtils = this.appUtils;
        NavigationActionEvent event;
        // From API 26 on, the app's notification settings page opens with the package name passed
        // as an extra; older versions fall back to the app details page, addressed by a URI of
        // "package:" followed by the package name.
        if (sdkInt >= 26) {
            String packageName = ((AndroidSystemHelper) appUtils).getPackageName2();
            Map extras = MapUtils.mapOfPair(new Pair("android.provider.extra.APP_PACKAGE", packageName));
            event = new NavigationActionEvent("android.settings.APP_NOTIFICATION_SETTINGS", null, extras, null, 22);
        } else {
            Uri uri = Uri.parse("package:".concat(((AndroidSystemHelper) appUtils).getPackageName2()));
            event = new NavigationActionEvent("android.settings.APPLICATION_DETAILS_SETTINGS", uri, null, null, 28);
        }

        // Delivered the same way as the events built in handleAction.
        this.applyPartialStates(event);
    }

    @Override
    public final void onCleared() {
        Iterator iterator = this.disposables.iterator();
        while (iterator.hasNext()) {
            ((ProviderBase) iterator.next()).onDestroy();
        }

    }

    @Override
    public final SuspendAction getPolicy() {
        // The event buffer created in the constructor is what getPolicy returns.
        return this.events;
    }

    @Override
    public final Object getInitialState() {
        return InfoState.INSTANCE;
    }

    /**
     * Handles the two intent kinds the screen sends, InfoActionClicked and InfoMessageRequested;
     * any other intent throws NoWhenBranchMatchedException.
     */
    public final void handleAction(InfoIntent action) {
        if (action instanceof InfoActionClicked) {
            InfoAction clickedAction = ((InfoActionClicked) action).action;
            ServiceToggleHandler repository = this.repository;
            // The switch covers ordinals 0 to 8; any larger ordinal throws.
            int ordinal = clickedAction.ordinal();
            ApplicationUtils appUtils = repository.applicationUtils;
            UiEvent event;
            switch (ordinal) {
                case 0: {
                    String subject = ((AndroidSystemHelper) appUtils).getStringResourceByName("info_feedback_email_subject");
                    // The body starts with blank lines, followed by a footer of manufacturer,
                    // model, Android release, API level, app version and the device's Android ID,
                    // read through the repository's settings manager used as a Context.
                    String body = "\n\n\n\n-------\n\n" + Build.MANUFACTURER + " | " + Build.MODEL + " | Android "
                            + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT
                            + ")\nApp version: 1.37\nID: "
                            + Settings.Secure.getString(((Context) repository.settingsManager).getContentResolver(), "android_id");
                    // A bare mailto: URI is used, and the recipient goes in the EMAIL extra
                    // instead.
                    Uri uri = Uri.parse("mailto:");
                    Pair[] recipients = new Pair[1];
                    recipients[0] = new Pair("android.intent.extra.EMAIL", new String[]{"support@app.example"});
                    // The map holds the recipient first; the subject is added only when its string
                    // lookup returned non-null.
                    LinkedHashMap extras = new LinkedHashMap<>(MapUtils.mapCapacity(1));
                    MapUtils.putPairs(extras, recipients);
                    if (subject != null) {
                        extras.put("android.intent.extra.SUBJECT", subject);
                    }
                    if (body != null) {
                        extras.put("android.intent.extra.TEXT", body);
                    }
                    event = new NavigationActionEvent("android.intent.action.SENDTO", uri, extras, null, 20);
                    break;
                }
                case 1:
                    event = OpenStoreListing.INSTANCE;
                    break;
                case 2: {
                    // A 16 sp title size is converted to pixels and boxed as a Float for the
                    // extras.
                    Float titleTextSize = (float) ((AndroidSystemHelper) appUtils).spToPx(16.0F);
                    Map extras = MapUtils.mapOfPair(new Pair("titleTextSize", titleTextSize));
                    Integer targetViewId = 2131231270;
                    // Three views are paired with their shared transition names; case 8 uses the
                    // same three.
                    Pair[] sharedViews = new Pair[3];
                    sharedViews[0] = new Pair(2131230887, "Activity.Title");
                    sharedViews[1] = new Pair(2131230885, "Activity.Icon");
                    sharedViews[2] = new Pair(2131230884, "Activity.Container");
                    Map transitions = MapUtils.mapOfPairs(sharedViews);
                    event = new NavigationEvent(BillingActivity.class, extras, targetViewId, transitions, 16);
                    break;
                }
                case 3:
                    // Cases 3 and 4 open activities with no extras, shared views or transitions.
                    event = new NavigationEvent(IntroActivity.class, null, null, null, 30);
                    break;
                case 4:
                    event = new NavigationEvent(MyDokiActivity.class, null, null, null, 30);
                    break;
                case 5:
                    // The event here comes from executing the repository's analytics object as a
                    // PermissionRequest.
                    event = (UiEvent) ((PermissionRequest) repository.analytics).execute();
                    break;
                case 6: {
                    // Cases 6 and 7 open a web page with the generic VIEW action and differ only
                    // in the URI.
                    Uri uri = Uri.parse("https://app.example/terms-and-conditions/");
                    event = new NavigationActionEvent("android.intent.action.VIEW", uri, null, null, 28);
                    break;
                }
                case 7: {
                    Uri uri = Uri.parse("https://app.example/privacy-policy/");
                    event = new NavigationActionEvent("android.intent.action.VIEW", uri, null, null, 28);
                    break;
                }
                case 8: {
                    AndroidSystemHelper helper = (AndroidSystemHelper) appUtils;
                    String title = helper.getStringResourceByName("info_about_app_button_title");
                    // A missing string resource becomes an empty string, so the title, description
                    // and button text never enter the extras as null.
                    String title1 = title == null ? "" : title;
                    Pair titlePair = new Pair("title", title1);
                    Float titleTextSize = (float) helper.spToPx(16.0F);
                    Pair titleTextSizePair = new Pair("titleTextSize", titleTextSize);
                    // The details screen receives the title, title size, icon resource,
                    // description and button text as extras.
                    Integer titleIconRes = 2131165426;
                    Pair titleIconPair = new Pair("titleIconRes", titleIconRes);
                    String description = helper.getStringResourceByName("details_about_app");
                    String description1 = description == null ? "" : description;
                    Pair descriptionPair = new Pair("description", description1);
                    String positiveButtonText = helper.getStringResourceByName("close_button_text");
                    String positiveButtonText1 = positiveButtonText != null ? positiveButtonText : "";
                    Map extras = MapUtils.mapOfPairs(titlePair, titleTextSizePair, titleIconPair, descriptionPair,
                            new Pair("positiveButtonText", positiveButtonText1));
                    Integer targetViewId = 2131230738;
                    Pair[] sharedViews = new Pair[3];
                    sharedViews[0] = new Pair(2131230887, "Activity.Title");
                    sharedViews[1] = new Pair(2131230885, "Activity.Icon");
                    sharedViews[2] = new Pair(2131230884, "Activity.Container");
                    Map transitions = MapUtils.mapOfPairs(sharedViews);
                    event = new NavigationEvent(DetailsActivity.class, extras, targetViewId, transitions, 16);
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // One dispatch point serves every case of the switch.
            this.applyPartialStates(event);
            return;
        }
        // Any intent that reaches this point must be a message request.
        if (!(action instanceof InfoMessageRequested)) {
            throw new NoWhenBranchMatchedException();
        }
        // The snackbar's title and action text come from two string resources, and its action item
        // is given this handler.
        ResDisplayableString title2 = new ResDisplayableString(2131886324);
        ResDisplayableString description1 = new ResDisplayableString(2131886325);
        ActionItem positiveButton = new ActionItem(description1, this);
        this.applyPartialStates(new ShowSnackbar(title2, positiveButton, 2));
    }
}
