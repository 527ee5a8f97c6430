/*
 * Produces, by kind, a navigation request, a system check result, a vibration or a capability flag
 * for the action notification screens. Kinds 0 and 1 build NavigationEvents for DetailsActivity,
 * with argument maps filled from string resources looked up by name; any missing string becomes an
 * empty string. Kind 2 returns the battery optimization check, kind 3 opens the system
 * notification settings for this app, kind 4 vibrates, and any other kind reports whether the
 * platform is API 26 or newer. Each branch that uses applicationUtils casts it to
 * AndroidSystemHelper, so it must be that type.
 */
package app.notification;

import android.net.Uri;
import android.os.Build;

import app.zaldevik.volumee.ui.DetailsActivity;

import collections.MapUtils;

import intrinsics.Equality;

import kotlin.Pair;
import kotlin.Unit;

import app.ui.NavigationActionEvent;
import app.ui.NavigationEvent;

import providers.ProviderBase;

import app.power.AndroidSystemHelper;
import app.power.ApplicationUtils;

import values.FlagValue;

import java.util.Map;

public final class ActionNotificationProvider extends ProviderBase {
    /**
     * Chooses the branch in provide. Values 0 to 4 have their own branches, and every other value
     * falls to the API-level flag.
     */
    public final int kind;
    public final ApplicationUtils applicationUtils;
    public ActionNotificationProvider(ApplicationUtils applicationUtils, int i) {
        super(1);
        this.kind = i;
        Equality.checkParameterNotNull(applicationUtils, "applicationUtils");
        this.applicationUtils = applicationUtils;
    }
    @Override
    public Object provide() {
        String stringResourceByName;
        String stringResourceByName2;
        String stringResourceByName3;
        String stringResourceByName4;
        switch (this.kind) {
        case 0: {
            AndroidSystemHelper androidSystemHelper = (AndroidSystemHelper) this.applicationUtils;
            stringResourceByName = androidSystemHelper.getStringResourceByName("action_notifications_mode_title");
            Pair title = new Pair("title", stringResourceByName == null ? "" : stringResourceByName);
            // Title text size of 14 sp, converted to pixels for the current display.
            Float textSize = (float) androidSystemHelper.spToPx(14.0F);
            Pair titleTextSize = new Pair("titleTextSize", textSize);
            Pair titleIconRes = new Pair("titleIconRes", Integer.valueOf(2131165426));
            stringResourceByName2 = androidSystemHelper.getStringResourceByName("action_notifications_mode_desc");
            Pair desc = new Pair("description", stringResourceByName2 == null ? "" : stringResourceByName2);
            stringResourceByName3 = androidSystemHelper.getStringResourceByName("close_button_text");
            Map arguments = MapUtils.mapOfPairs(title, titleTextSize, titleIconRes, desc, new Pair("positiveButtonText", stringResourceByName3 != null ? stringResourceByName3 : ""));
            Integer layoutRes = 2131230783;
            // Three view ids paired with transition names for the shared-element animation into
            // DetailsActivity.
            Pair[] sharedElements = new Pair[3];
            sharedElements[0] = new Pair(Integer.valueOf(2131231342), "Activity.Title");
            sharedElements[1] = new Pair(Integer.valueOf(2131231085), "Activity.Icon");
            sharedElements[2] = new Pair(Integer.valueOf(2131231448), "Activity.Container");
            Class<DetailsActivity> activityClass = DetailsActivity.class;
            Map transitions = MapUtils.mapOfPairs(sharedElements);
            return new NavigationEvent(activityClass, arguments, layoutRes, transitions, 16);
        }
        // Unsaved-changes warning. It opens the same activity but adds a negative button, passes
        // no layout resource and shares only the container element.
        case 1: {
            AndroidSystemHelper androidSystemHelper = (AndroidSystemHelper) this.applicationUtils;
            stringResourceByName = androidSystemHelper.getStringResourceByName("edit_click_action_unsaved_changes_warning_title");
            Pair title = new Pair("title", stringResourceByName == null ? "" : stringResourceByName);
            Pair titleIconRes = new Pair("titleIconRes", Integer.valueOf(2131165426));
            stringResourceByName2 = androidSystemHelper.getStringResourceByName("edit_click_action_unsaved_changes_warning_desc");
            Pair desc = new Pair("description", stringResourceByName2 == null ? "" : stringResourceByName2);
            stringResourceByName3 = androidSystemHelper.getStringResourceByName("edit_click_action_unsaved_changes_warning_button_positive");
            Pair positiveButtonText = new Pair("positiveButtonText", stringResourceByName3 == null ? "" : stringResourceByName3);
            stringResourceByName4 = androidSystemHelper.getStringResourceByName("edit_click_action_unsaved_changes_warning_button_negative");
            Pair[] pairs = {title, titleIconRes, desc, positiveButtonText, new Pair("negativeButtonText", stringResourceByName4 != null ? stringResourceByName4 : "")};
            Class<DetailsActivity> activityClass = DetailsActivity.class;
            Map arguments = MapUtils.mapOfPairs(pairs);
            Map transitions = MapUtils.mapOfPair(new Pair(Integer.valueOf(2131230976), "Activity.Container"));
            return new NavigationEvent(activityClass, arguments, null, transitions, 4);
        }
        case 2:
            // Returns whatever the helper's battery optimization check produces, unchanged.
            return ((AndroidSystemHelper) this.applicationUtils).checkBatteryOptimization();
        case 3: {
            int sdkInt = Build.VERSION.SDK_INT;
            Integer requestCode = 102;
            NavigationActionEvent navigationActionEvent;
            // On API 26 and up, the app's notification settings page opens directly, with the
            // package passed as an extra. Older versions fall back to the app details page,
            // addressed by a "package:" URI built from the package name. Both paths use request
            // code 102.
            if (sdkInt >= 26) {
                String packageName = ((AndroidSystemHelper) this.applicationUtils).getPackageName2();
                Map extras = MapUtils.mapOfPair(new Pair("android.provider.extra.APP_PACKAGE", packageName));
                navigationActionEvent = new NavigationActionEvent("android.settings.APP_NOTIFICATION_SETTINGS", null, extras, requestCode, 6);
            } else {
                Uri uri = Uri.parse("package:".concat(((AndroidSystemHelper) this.applicationUtils).getPackageName2()));
                navigationActionEvent = new NavigationActionEvent("android.settings.APPLICATION_DETAILS_SETTINGS", uri, null, requestCode, 12);
            }
            return navigationActionEvent;
        }
        case 4:
            ((AndroidSystemHelper) this.applicationUtils).vibrate(1L);
            return Unit.INSTANCE;
        default: {
            boolean supported;
            // Uses the same API 26 threshold as kind 3: true on 26 or newer, false below.
            if (Build.VERSION.SDK_INT >= 26) {
                supported = true;
                int shifted = 3 >> 1;
            } else {
                supported = false;
            }
            Boolean value = supported;
            return new FlagValue(value);
        }
        }
    }
}
