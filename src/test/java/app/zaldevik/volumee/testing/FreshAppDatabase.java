package app.zaldevik.volumee.testing;

import app.zaldevik.volumee.data.AppDatabase;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Test code only (a Robolectric plugin, META-INF/services): each test's app starts on a database
 * of its own. The app keeps its database in the static AppDatabase.instance (one per process),
 * which Robolectric's sandbox keeps from test to test; it is dropped before the next test's
 * application is created, so that application opens app.db in its own data directory.
 */
public final class FreshAppDatabase implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AppDatabase.instance = null;
    }
}
