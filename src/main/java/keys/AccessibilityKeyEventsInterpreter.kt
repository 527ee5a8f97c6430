package keys

import app.clicks.events.MediaKeyHandler
import app.media.control.PlaybackMonitor
import app.media.control.VolumeController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import policy.KeyHandlingPolicy
import relay.KeyEventRelay
import java.util.UUID

/**
 * Screen-on capture of the volume keys: ControllerAidlStub asks [keyPolicy] whether an event from
 * the accessibility service is taken and sends it through [relay] (origin [sessionId]) to
 * [clickTypeDetector]; the presses it detects go to [reactUseCase], which adjusts the volume or
 * runs the matching click action.
 */
class AccessibilityKeyEventsInterpreter(
    @JvmField val keyPolicy: KeyHandlingPolicy,
    @JvmField val clickTypeDetector: MediaKeyHandler,
    @JvmField val buttonEventUseCase: PlaybackMonitor,
    @JvmField val reactUseCase: VolumeController,
    @JvmField val scope: CoroutineScope,
) {
    @JvmField
    val sessionId: UUID = UUID.randomUUID()

    @JvmField
    val relay = KeyEventRelay(clickTypeDetector.settings)

    init {
        scope.launch {
            clickTypeDetector.eventChannel.collect { reactUseCase.handleKeyEvent(it) }
        }
    }
}
