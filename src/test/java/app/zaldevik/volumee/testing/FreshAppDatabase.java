package app.zaldevik.volumee.testing;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.zaldevik.volumee.data.AppDatabase;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test code only (a Robolectric plugin, META-INF/services): each test's app starts on a database
 * of its own. The app keeps its database in the static AppDatabase.instance (one per process),
 * which Robolectric's sandbox keeps from test to test; it is dropped before the next test's
 * application is created, so that application opens app.db in its own data directory. Likewise
 * the static local broadcast manager, which holds the receivers of earlier tests' services (they
 * would answer this test's broadcasts).
 */
public final class FreshAppDatabase implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AppDatabase.instance = null;
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }
}
