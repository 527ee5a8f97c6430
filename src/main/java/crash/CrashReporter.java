package crash;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Starts Firebase for the process (VolumeeApp.onCreate): FirebaseApp.initializeApp, which leaves
 * Firebase off when the build carries no Firebase options.
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static FirebaseApp init(Context context) {
        return FirebaseApp.initializeApp(context);
    }
}
