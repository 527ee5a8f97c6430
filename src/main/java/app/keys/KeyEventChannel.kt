package app.keys

import app.clicks.events.KeyEventSendJob
import app.clicks.events.ResetSignal
import app.press.ActionEvent
import app.press.PressResolver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.UUID

/**
 * Carries the volume key events of both capture paths (the accessibility service and the media
 * session's volume provider) to one click detector, MediaKeyHandler. Events are sent from [scope];
 * when the origin changes after a pause, KeyEventSendJob tells the detector to drop its press
 * state through [resetChannel] before the new origin's event goes out on [channel].
 */
class KeyEventChannel(dispatcher: CoroutineDispatcher) {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(dispatcher + SupervisorJob())

    /** Key events in arrival order. */
    @JvmField
    val channel = MutableSharedFlow<ActionEvent>()

    /** Reset requests for the detector. */
    @JvmField
    val resetChannel = MutableSharedFlow<ResetSignal>()

    /** Origin (capture path) of the last event sent. */
    @JvmField
    var originId: UUID? = null

    /** Last event sent. */
    @JvmField
    var lastEvent: ActionEvent? = null

    /** Press state held for the current origin; dropped when another origin takes over. */
    @JvmField
    var pendingEvent: ActionEvent? = null

    @JvmField
    var pendingResolver: PressResolver? = null

    /** Sends one key event to the detector. */
    suspend fun sendEvent(event: ActionEvent) {
        KeyEventSendJob(this, event)()
    }

    /** The key events the detector collects. */
    fun getPauseChannel(): Flow<ActionEvent> = channel

    /** The reset requests the detector collects. */
    fun getStopChannel(): Flow<ResetSignal> = resetChannel
}
