package app.clicks.events

import app.keys.KeyEventChannel
import app.press.ActionEvent

class KeyEventSendJob(private val owner: KeyEventChannel, private val event: ActionEvent) {
    suspend operator fun invoke() {
        // An event from another origin arriving more than 600 after the last one clears the pending state.
        if (owner.originId != event.getOriginId()) {
            val lastMsg = owner.lastEvent
            // With no previous event the gap is 0, so the first event never clears state.
            val delta = if (lastMsg != null) event.getTimestamp() - lastMsg.getTimestamp() else 0L
            if (delta > 600L) {
                owner.pendingEvent = null
                owner.pendingResolver = null
                owner.resetChannel.emit(ResetSignal)
            }
        }
        // Updated even without a reset, so the next gap is measured from this event.
        owner.originId = event.getOriginId()
        owner.lastEvent = event
        owner.channel.emit(event)
    }
}
