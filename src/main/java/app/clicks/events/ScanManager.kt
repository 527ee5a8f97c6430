/*
 * Tracks one multi-click sequence: the timed click history, the press resolvers behind those
 * clicks, and the candidate actions that still fit. ScanResultProcessJob and WakeLockReleaseJob
 * read and change these lists directly. When a sequence resolves, each chosen action is emitted on
 * queue and all state is cleared. The init launches ScanManagerStartJob, which collects the
 * settings for the manager's lifetime.
 */
package app.clicks.events

import android.os.PowerManager
import android.util.Log
import app.power.ApplicationUtils
import sources.PreferenceSource
import app.press.PressResolver
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import b8.y_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import trigger.Action
import trigger.ClickType

class ScanManager(context: ExecutorCoroutineDispatcher, val applicationUtils: ApplicationUtils, val settings: PreferenceSource) {
    val scope: CoroutineScope
    var wakeLock: PowerManager.WakeLock? = null
    val pendingScans: MutableList<Action> = mutableListOf()
    val queue: MutableSharedFlow<Event>
    val scanResults: MutableList<Action> = mutableListOf()
    val history: MutableList<ClickTypeWithTime> = mutableListOf()
    val activeScans: MutableList<PressResolver> = mutableListOf()
    val jobs: MutableList<Job> = mutableListOf()
    @JvmField var adaptiveEnabled: Boolean = false

    init {
        scope = CoroutineScope(context + y_2.d())
        queue = MutableSharedFlow()
        scope.launch {
            ScanManagerStartJob(this@ScanManager).invoke()
        }
    }

    /**
     * Each event gets its own copy of activeScans, because reset clears that list right after the
     * emits. Emitting before resetting keeps the resolvers attached to every action.
     */
    suspend fun sendAll(actions: MutableList<Action>) {
        actions.forEach {
            queue.emit(Event(it, activeScans.toList()))
        }
        reset()
    }

    fun getPendingKeys(): MutableList<ClickType> = history.mapTo(mutableListOf()) { it.clickType }

    /**
     * Returns the candidates whose whole trigger list is already matched by the clicks so far.
     */
    fun getVisibleEntries(): MutableList<Action> = scanResults.filterTo(mutableListOf()) {
        ScanManager.allMatch(it, getPendingKeys())
    }

    /**
     * Cancelling the jobs stops any pending timeout from dispatching after the sequence has been
     * cleared.
     */
    fun reset() {
        history.clear()
        activeScans.clear()
        scanResults.clear()
        jobs.forEach { it.cancel() }
        jobs.clear()
        wakeLock?.let {
            // release can throw a RuntimeException. It is caught so that wakeLock is still set to
            // null.
            try {
                it.release()
            } catch (e: RuntimeException) {
                Log.getStackTraceString(e)
            }
        }
        wakeLock = null
    }

    companion object {
        /**
         * Compares trigger i with history entry i. Triggers [A, B] with history [A] fail because
         * index 1 is missing. History [A, B, C] passes because extra entries are not checked.
         * Empty triggers always pass.
         */
        fun allMatch(action: Action, history: MutableList<ClickType>): Boolean {
            return action.getTriggers().withIndex().all { (i, trigger) ->
                history.getOrNull(i) == trigger
            }
        }
    }
}
