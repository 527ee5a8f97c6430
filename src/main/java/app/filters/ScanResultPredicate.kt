package app.filters

import app.clicks.events.ScanManager
import trigger.Action

/**
 * Keeps a candidate action while the clicks so far still fit it: its trigger at the position of
 * the latest click is that click, and (after the first click) the click came no later than the
 * action's maximum waiting time after the one before ([delta], milliseconds).
 */
class ScanResultPredicate(private val manager: ScanManager, private val delta: Long) : (Action) -> Boolean {
    override fun invoke(action: Action): Boolean {
        val index = manager.history.size - 1
        val trigger = action.getTriggers().getOrNull(index) ?: return false
        return trigger == manager.history[index].clickType && (index == 0 || delta <= action.getMaxWaitingTime())
    }
}
