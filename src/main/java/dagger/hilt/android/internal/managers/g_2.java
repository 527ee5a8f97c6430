package dagger.hilt.android.internal.managers;

import android.content.Context;

/** Hilt's FragmentComponentManager statics under the name the code calls: b = findActivity. */
public final class g_2 {
    private g_2() {
    }

    public static Context b(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
