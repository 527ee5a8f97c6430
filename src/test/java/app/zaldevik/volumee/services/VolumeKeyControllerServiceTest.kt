/*
 * Each test builds the key service, either with Robolectric or with the KeyService helper, and
 * checks one path. The paths are binder use with the screen on, the screen-off media session
 * turning a long volume-down press into a previous-track command, stopping when MainServiceActive
 * is unset, the foreground notification with a later missing-access notice, and the notice for a
 * denied foreground start. Tests that need the service running set the flag before its start
 * command, because disabledServiceStops shows that the service stops without it.
 */
package app.zaldevik.volumee.services

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.session.PlaybackState
import android.os.Looper
import android.os.PowerManager
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import app.zaldevik.volumee.R
import app.zaldevik.volumee.testing.KeyService
import app.zaldevik.volumee.testing.PlayerStandIn
import android.preference.PreferenceManager
import di.ControllerInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import trigger.ActionType
import java.time.Duration

/**
 * The key service: it answers the accessibility service's binder and, once the screen goes off,
 * takes the volume keys through a media session of its own; it runs in the foreground and
 * tells of missing accesses or of a denied foreground start.
 */
@RunWith(RobolectricTestRunner::class)
class VolumeKeyControllerServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * commit writes at once, so the flag is in place before the service's start command reads it.
     */
    private fun enableService() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("MainServiceActive", true).commit()
    }

    @Test
    fun screenOnServiceAnswersTheBinderAndLeavesKeysAloneWithoutPlayers() {
        enableService()
        // Creates the service and then delivers one start command with flags 0 and start id 1.
        val service = Robolectric.buildService(VolumeKeyControllerService::class.java).create().startCommand(0, 1).get()
        val binder = service.onBind(Intent()) as ControllerInterface
        // With the flag set and the start command run, the binder reports the service as active.
        assertTrue(binder.isActive)
        // No player has a session, so the key keeps its normal meaning.
        assertNull(binder.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
        // With the screen on, no media session takes the keys.
        assertNull(service.keyController.mediaSession)
    }

    @Test
    fun screenOffLongPressOfVolumeDownTakesThePlayerToThePreviousTrack() {
        val player = PlayerStandIn(context, "com.spotify.music").state(PlaybackState.STATE_PLAYING, 0, 0).activate(context)
        val service = KeyService.start(context)
        // Waits until the stored actions include SKIP_TO_PREVIOUS, so that the press below has an
        // action to match.
        KeyService.awaitAction(service) { it.actionType == ActionType.SKIP_TO_PREVIOUS }

        // The screen goes off: the service's own media session takes the volume keys.
        shadowOf(context.getSystemService(PowerManager::class.java)).setIsInteractive(false)
        // The shadow is set to non-interactive before the broadcast, so the receiver sees the
        // screen as off when it handles the event.
        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        // The session exists only after the screen-off broadcast; the !! makes the test fail here
        // if it was not created.
        val session = service.keyController.mediaSession!!
        assertTrue(session.isActive)
        // Direction −1 is a volume-down press. After 800 ms of looper time, direction 0 releases
        // it, which gives a long press.
        PlayerStandIn.adjustVolume(session, -1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        PlayerStandIn.adjustVolume(session, 0)

        // Waits for one command to reach the player and expects exactly "previous".
        assertEquals(listOf("previous"), player.awaitCommands(1))
    }

    @Test
    fun disabledServiceStops() {
        // The flag was never set here, so the start command makes the service stop itself.
        val controller = Robolectric.buildService(VolumeKeyControllerService::class.java).create().startCommand(0, 1)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        // Stopping leaves MainServiceActive unset or false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("MainServiceActive", false))
    }

    @Test
    fun theServiceRunsInTheForegroundAndTellsOfMissingAccesses() {
        enableService()
        val service = Robolectric.buildService(VolumeKeyControllerService::class.java).create().startCommand(0, 1).get()
        // The foreground notification uses id 9849 on MainChannel.
        assertEquals(9849, shadowOf(service).lastForegroundNotificationId)
        assertEquals("MainChannel", shadowOf(service).lastForegroundNotification.channelId)

        // Neither access is granted: after the 10 s re-check the user is told.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // Idling 11 s covers the 10 s re-check, after which the missing-access notice is posted
        // with id 9847.
        val missing = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(9847)
        assertEquals(context.getString(R.string.permission_notification_title), missing.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun aDeniedForegroundStartIsShownAndStopsTheService() {
        enableService()
        val controller = Robolectric.buildService(VolumeKeyControllerService::class.java)
        // The throw is set before create, so startForeground is expected to fail during onCreate.
        shadowOf(controller.get()).setThrowInStartForeground(ForegroundServiceStartNotAllowedException("denied"))
        val service = controller.create().get()

        // The denial is reported as notification 9854 on MaintenanceChannel, with the
        // led_error_title string as its title.
        val denied = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(9854)
        assertEquals("MaintenanceChannel", denied.channelId)
        assertEquals(context.getString(R.string.led_error_title), denied.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // After the denied start, the service also stops itself.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
