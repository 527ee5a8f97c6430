/*
 * Starts the key service, connects a notification listener, then drives a fake player's session
 * and notification through Robolectric shadows. The service's session monitor is checked after
 * each step. The monitor must already be ACTIVE before any player appears.
 */
package app.zaldevik.volumee.services

import android.app.Notification
import android.content.Context
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import androidx.test.core.app.ApplicationProvider
import app.zaldevik.volumee.testing.KeyService
import app.zaldevik.volumee.testing.PlayerStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.MonitorState

/**
 * Once the notification listener is connected, the key service follows the active media
 * sessions (players starting and stopping), and the players' posted notifications are kept.
 */
@RunWith(RobolectricTestRunner::class)
class MyNotificationListenerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun trackedSessionsFollowThePlayersAndTheirNotificationsAreKept() {
        val service = KeyService.start(context)
        val listener = PlayerStandIn.connectNotificationListener(context)
        val monitor = service.mediaSessionManager
        assertEquals(MonitorState.ACTIVE, monitor.state)

        // Activating a playing session is enough to add the player's package to the monitor's
        // list.
        PlayerStandIn(context, "com.spotify.music").state(PlaybackState.STATE_PLAYING, 0L, 0L).activate(context)
        assertEquals(listOf("com.spotify.music"), monitor.packageNames)
        val notification = Notification.Builder(context, "player").setContentTitle("Song").build()
        shadowOf(listener).addActiveNotification("com.spotify.music", 1, notification)
        // The callback is given null; the notification added to the shadow just above is the one
        // findNotification is expected to find.
        listener.onNotificationPosted(null)
        assertEquals("com.spotify.music", monitor.iconRecognizer.findNotification("com.spotify.music")?.packageName)

        // The player stops: its session is no longer active.
        shadowOf(context.getSystemService(MediaSessionManager::class.java)).clearControllers()
        // Clearing the shadow's controllers empties the monitor's list with no further call, so
        // the monitor follows session changes as they happen.
        assertEquals(emptyList<String>(), monitor.packageNames)
    }
}
