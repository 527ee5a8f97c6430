/*
 * Stores strong vibration, activates a playing fake player, starts the key service and registers
 * its binder so the accessibility service's bind reaches it. After the stored actions arrive, a
 * volume-up press held 800 ms goes through onKeyEvent. The player must receive a single "next"
 * command and the vibrator a 120 ms pulse.
 */
package app.zaldevik.volumee.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;

import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.testing.KeyService;
import app.zaldevik.volumee.testing.PlayerStandIn;
import app.zaldevik.volumee.VolumeeApp;

import android.preference.PreferenceManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * With the screen on, the accessibility service hands the volume keys over the binder to the
 * key service, which runs the stored click action on the current player and vibrates per
 * VibrationMode.
 */
@RunWith(RobolectricTestRunner.class)
public class VolumeKeyAccessibilityServiceTest {

    @Test
    public void longPressOfVolumeUpSkipsThePlayerToTheNextTrack() throws Exception {
        VolumeeApp app = ApplicationProvider.getApplicationContext();
        // commit writes at once, so the vibration mode is set before any service reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("VibrationMode", "strong").commit();
        PlayerStandIn player = new PlayerStandIn(app, "com.spotify.music").state(PlaybackState.STATE_PLAYING, 0, 0).activate(app);

        VolumeKeyControllerService keyService = KeyService.start(app);
        Intent bind = new Intent(app, VolumeKeyControllerService.class).setAction(VolumeKeyControllerService.class.getName());
        // Robolectric answers a bind with this intent using the key service's own binder, so the
        // accessibility service talks to the real service object.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, VolumeKeyControllerService.class), keyService.onBind(bind));
        VolumeKeyAccessibilityService accessibility = Robolectric.buildService(VolumeKeyAccessibilityService.class).create().get();
        accessibility.onServiceConnected();
        // Runs the callbacks that the service connection posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The stored actions (seeded at the app's start) reach the accessibility path's matcher.
        for (int i = 0; i < 250 && keyService.keyEventInterpreter.reactUseCase.mediaRouter.getPendingScans().isEmpty(); i++) {
            // Gives up after 250 tries of 20 ms, about 5 s, without failing; if the actions never
            // arrived, the command check below fails instead.
            Thread.sleep(20);
        }

        long down = SystemClock.uptimeMillis();
        // onKeyEvent returns true when it consumes the key, so both events are taken from the
        // system.
        assertTrue(accessibility.onKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, 0)));
        // The same downTime with an eventTime 800 ms later makes a press that lasts 800 ms.
        assertTrue(accessibility.onKeyEvent(new KeyEvent(down, down + 800, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP, 0)));

        assertEquals(Collections.singletonList("next"), player.awaitCommands(1));
        // With VibrationMode "strong", the pulse lasts 120 ms.
        assertEquals(120L, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
    }
}
