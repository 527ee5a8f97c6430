/*
 * Collects the owner's channel, which KeyEventSendJob emits into, through a ForwardingCollector
 * that wraps a FlowCollectorAdapter bound to the same owner.
 */
package app.clicks.events

import app.billing.ForwardingCollector
import app.compose.state.FlowCollectorAdapter
import app.keys.KeyEventChannel

class ScanStartupJob(private val owner: KeyEventChannel) {
    suspend operator fun invoke() {
        val settleHandler = FlowCollectorAdapter(7, owner)
        owner.channel.collect(ForwardingCollector(settleHandler, 5, owner))
    }
}
