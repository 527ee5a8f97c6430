package dagger.hilt.android.internal.managers;

import android.app.Activity;

/**
 * Hilt's ActivityComponentManager under the name the activities use: c = generatedComponent,
 * b = set up the saved-state holders after super.onCreate.
 */
public final class b_2 extends ActivityComponentManager {
    public b_2(Activity activity) {
        super(activity);
    }

    public Object c() {
        return generatedComponent();
    }

    public void b() {
        initSavedStateHandleHolders();
    }
}
