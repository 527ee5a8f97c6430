package relay

import app.keys.KeyEventChannel
import app.press.ActionEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine ControllerAidlStub launches for one key event: sends it on the channel. The
 * completion argument of the launch form is not used.
 */
class SendKeyEventBlock(
    private val channel: KeyEventChannel,
    private val event: ActionEvent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        channel.sendEvent(event)
    }
}
