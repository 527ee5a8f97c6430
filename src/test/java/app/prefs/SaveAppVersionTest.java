package app.prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.internal.measurement.J1_2;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.PreferenceManager;

/** The upgrade's last step, SaveAppVersion, launched as VolumeeApp launches it. */
@RunWith(RobolectricTestRunner.class)
public class SaveAppVersionTest {
    @Test
    public void savesVersion37AndReportsTheKey() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        PreferenceManager manager = new PreferenceManager();
        manager.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        manager.updates = e8.V_2.b(1, 1);
        SharedPreferences preferences = J1_2.s(context);
        // The app's own start (VolumeeApp) has already saved the version: start from none.
        preferences.edit().remove("AppVersion").commit();
        manager.preferences = preferences;
        manager.settingsListener = new SettingsChangeListener(manager);
        preferences.registerOnSharedPreferenceChangeListener(manager.settingsListener);

        CoroutineLauncher.launch(manager.scope, null, null, new SaveAppVersion(manager, null), 3);

        assertEquals(37, preferences.getInt("AppVersion", 0));
        Object key = BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                (scope, continuation) -> FlowKt.first(manager.updates, continuation));
        assertEquals("AppVersion", key);
    }
}
