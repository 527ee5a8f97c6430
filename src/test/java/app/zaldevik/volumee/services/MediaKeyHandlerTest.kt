/*
 * Gets the key service's click detector from the app's DI component, waits until it listens on its
 * input channel, then sends timed key events and collects a set number of detected presses. detect
 * starts collecting before it sends anything, so no detection is missed. A 5 s timeout fails any
 * test that gets fewer detections than it asks for. Each test compares the detections, with their
 * press durations, to the expected list.
 */
package app.zaldevik.volumee.services

import androidx.test.core.app.ApplicationProvider
import app.clicks.events.MediaKeyHandler
import app.media.control.DetectionParams
import app.press.ActionEvent
import app.press.DoublePressResolver
import app.press.DownEvent
import app.press.DownResolver
import app.press.KeyAction
import app.press.UpEvent
import app.press.UpResolver
import app.zaldevik.volumee.VolumeeApp
import di.RepositoryFactory
import di.SingletonCImpl
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * The click detector of the key service: key events sent on its channel, as both capture
 * paths send them, come out as one detected press each.
 */
@RunWith(RobolectricTestRunner::class)
class MediaKeyHandlerTest {
    /**
     * One origin is shared by every event of a test, so all of them count as coming from the same
     * source.
     */
    private val origin = UUID.randomUUID()

    private fun detector(): MediaKeyHandler {
        val app = ApplicationProvider.getApplicationContext<VolumeeApp>()
        // createSyncRepository returns the MediaKeyHandler whose input (settings) and output
        // (eventChannel) are used below.
        val handler = RepositoryFactory(app.generatedComponent() as SingletonCImpl).createSyncRepository()
        // The detector subscribes to its channel on its own thread.
        repeat(200) {
            // Polls up to 200 times, 10 ms apart (about 2 s), so events are sent only once the
            // detector listens; after that the handler is returned even without a subscriber.
            if (handler.settings.channel.subscriptionCount.value > 0) return handler
            Thread.sleep(10)
        }
        return handler
    }

    private fun detect(handler: MediaKeyHandler, count: Int, vararg events: ActionEvent): List<DetectionParams> =
        runBlocking(Dispatchers.IO) {
            withTimeout(5_000) {
                // UNDISPATCHED runs the collector at once, up to its first suspension, so it is
                // subscribed before the first sendEvent. take(count) ends the collection after
                // count detections.
                val detected = async(start = CoroutineStart.UNDISPATCHED) { handler.eventChannel.take(count).toList() }
                events.forEach { handler.settings.sendEvent(it) }
                detected.await()
            }
        }

    @Test
    fun shortUpPressIsOneUpPress() {
        val detected = detect(
            detector(), 1,
            UpEvent(KeyAction.KEY_DOWN, 1000L, origin),
            UpEvent(KeyAction.KEY_DOWN, 1050L, origin), // key repeat: no new press
            UpEvent(KeyAction.KEY_UP, 1120L, origin),
        )
        // The duration counts from the first KEY_DOWN: 1120 − 1000 = 120 ms. The repeated KEY_DOWN
        // at 1050 neither restarts the press nor adds one.
        assertEquals(listOf(DetectionParams(UpResolver(120L, false))), detected)
    }

    @Test
    fun downPressesAreDetectedOneByOne() {
        val detected = detect(
            detector(), 2,
            DownEvent(KeyAction.KEY_DOWN, 2000L, origin),
            DownEvent(KeyAction.KEY_UP, 2100L, origin),
            DownEvent(KeyAction.KEY_DOWN, 2300L, origin),
            DownEvent(KeyAction.KEY_UP, 3000L, origin),
        )
        // Each press is measured on its own: 2100 − 2000 = 100 ms and 3000 − 2300 = 700 ms.
        assertEquals(listOf(DetectionParams(DownResolver(100L, false)), DetectionParams(DownResolver(700L, false))), detected)
    }

    @Test
    fun bothKeysAreOneDoublePress() {
        val detected = detect(
            detector(), 1,
            UpEvent(KeyAction.KEY_DOWN, 5000L, origin),
            DownEvent(KeyAction.KEY_DOWN, 5040L, origin),
            DownEvent(KeyAction.KEY_UP, 5200L, origin),
            UpEvent(KeyAction.KEY_UP, 5230L, origin),
        )
        // The 200 ms equals the span from the first KEY_DOWN at 5000 to the first KEY_UP at 5200.
        // Overlapping presses of both keys give one detection rather than two.
        assertEquals(listOf(DetectionParams(DoublePressResolver(200L, true, false))), detected)
    }
}
