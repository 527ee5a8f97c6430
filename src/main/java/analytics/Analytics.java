package analytics;

import android.content.Context;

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
}
