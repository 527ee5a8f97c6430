package app.media.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.media.session.PlaybackState;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;

import androidx.room.util.DBUtil;
import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.PlayerStandIn;
import app.zaldevik.volumee.VolumeeApp;
import app.zaldevik.volumee.data.AppDatabase;
import app.zaldevik.volumee.data.dbmodel.velnonix.SupportedPlayer;
import app.zaldevik.volumee.services.MyNotificationListener;
import app.zaldevik.volumee.services.VolumeKeyAccessibilityService;
import app.zaldevik.volumee.services.VolumeKeyControllerService;
import app.zaldevik.volumee.testing.AppProcess;
import app.zaldevik.volumee.testing.AppScreens;

import clicks.PlayerListState;

import com.google.android.gms.internal.measurement.J1_2;

import di.SingletonCImpl;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The key service's target player under the supported-players filter (J20 on J8): in SELECTED
 * mode only a stored player is acted on; without pro the stored choice is ignored (ALL).
 */
@RunWith(RobolectricTestRunner.class)
public class VolumeControllerTest {

    @Rule
    public final AppProcess process = new AppProcess();

    /** Stores SELECTED with soundcloud as the only supported player, starts the key service and the accessibility service. */
    private static VolumeKeyAccessibilityService startWithSoundcloudSelected(VolumeeApp app, PlayerListState expectedMode, int players) throws Exception {
        J1_2.s(app).edit().putBoolean("MainServiceActive", true).putInt("VelnoNixMode", 1).commit();
        AppDatabase db = (AppDatabase) ((SingletonCImpl) app.componentManager.generatedComponent()).appDatabase.get();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> DBUtil.performSuspending(db, false, true, connection -> {
            db.velnoNixDao().insertAdapter.insert(connection, new SupportedPlayer("com.soundcloud.android"));
            return null;
        }, continuation));
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, MyNotificationListener.class).flattenToString());
        VolumeKeyControllerService keyService = Robolectric.buildService(VolumeKeyControllerService.class).create().startCommand(0, 1).get();
        Robolectric.buildService(MyNotificationListener.class).create().get().onListenerConnected();
        Intent bind = new Intent(app, VolumeKeyControllerService.class).setAction(VolumeKeyControllerService.class.getName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, VolumeKeyControllerService.class), keyService.onBind(bind));
        VolumeKeyAccessibilityService accessibility = Robolectric.buildService(VolumeKeyAccessibilityService.class).create().get();
        accessibility.onServiceConnected();
        AppScreens.idle();
        VolumeController controller = keyService.keyEventInterpreter.reactUseCase;
        PlaybackMonitor monitor = keyService.keyEventInterpreter.buttonEventUseCase;
        // The key service follows the players' sessions and has read the stored choice.
        AppScreens.await(() -> !controller.mediaRouter.getPendingScans().isEmpty()
                && controller.mediaSessionManager.getPackageNames().size() == players
                && controller.selectedPackages.contains("com.soundcloud.android") && controller.volumeMode == expectedMode
                && monitor.selectedPackages.contains("com.soundcloud.android") && monitor.playerFilter == expectedMode);
        return accessibility;
    }

    private static void longPressVolumeUp(VolumeKeyAccessibilityService accessibility) {
        long down = SystemClock.uptimeMillis();
        assertTrue(accessibility.onKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, 0)));
        assertTrue(accessibility.onKeyEvent(new KeyEvent(down, down + 800, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP, 0)));
    }

    @Test
    public void selectedModeActsOnlyOnAStoredPlayer() throws Exception {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        process.buyPro(app);
        PlayerStandIn spotify = new PlayerStandIn(app, "com.spotify.music").state(PlaybackState.STATE_PLAYING, 0, 0).activate(app);
        PlayerStandIn soundcloud = new PlayerStandIn(app, "com.soundcloud.android").state(PlaybackState.STATE_PLAYING, 0, 0).activate(app);
        VolumeKeyAccessibilityService accessibility = startWithSoundcloudSelected(app, PlayerListState.SELECTED, 2);

        longPressVolumeUp(accessibility);

        assertEquals(Collections.singletonList("next"), soundcloud.awaitCommands(1));
        assertTrue(spotify.commands.isEmpty());
    }

    @Test
    public void withoutProTheStoredSelectionIsIgnored() throws Exception {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        PlayerStandIn spotify = new PlayerStandIn(app, "com.spotify.music").state(PlaybackState.STATE_PLAYING, 0, 0).activate(app);
        VolumeKeyAccessibilityService accessibility = startWithSoundcloudSelected(app, PlayerListState.ALL, 1);

        longPressVolumeUp(accessibility);

        assertEquals(Collections.singletonList("next"), spotify.awaitCommands(1));
    }
}
