package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics: Firebase Analytics for the application context. Callers set user
 * properties and log events on firebaseAnalytics.
 */
public final class Analytics {
    public final FirebaseAnalytics firebaseAnalytics;

    public Analytics(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public final void logEvent(String name, Bundle params) {
        this.firebaseAnalytics.logEvent(name, params);
    }

    /**
     * The parameters that describe a click action in its events: action type, trigger sequence
     * (simple class names, comma separated), maximum waiting time and whether it is active.
     */
    public static Bundle actionParams(trigger.Action action) {
        Bundle bundle = new Bundle();
        bundle.putString("action_type", action.getActionType().name());
        StringBuilder triggers = new StringBuilder();
        for (Object clickType : action.getTriggers()) {
            if (triggers.length() > 0) {
                triggers.append(',');
            }
            triggers.append(clickType.getClass().getSimpleName());
        }
        bundle.putString("trigger_sequence", triggers.toString());
        bundle.putLong("max_waiting_time", action.getMaxWaitingTime());
        bundle.putString("active", String.valueOf(action.isActive()));
        return bundle;
    }
}
