package app.clicks.events

import android.os.PowerManager
import android.os.SystemClock
import android.util.Log
import android.view.ViewConfiguration
import app.keys.KeyEventChannel
import app.media.control.DetectionParams
import app.media2.MediaPlayerControls
import app.power.AndroidSystemHelper
import app.power.ApplicationUtils
import app.press.ActionEvent
import app.press.DoublePressResolver
import app.press.DownResolver
import app.press.KeyAction
import app.press.PressResolver
import app.press.UpEvent
import app.press.UpResolver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import prefs.PreferenceManager
import sources.PreferenceSource
import trigger.Action
import trigger.LongUpTrigger
import trigger.LongDownTrigger
import trigger.LongBothTrigger
import trigger.Trigger

/**
 * Click detector: turns the key events of [settings] (volume up / volume down, each going down and
 * coming up) into one detected press each, published on [eventChannel]:
 * * one key pressed and released: UpResolver / DownResolver with the time it was held;
 * * the second key pressed while the first is held: one DoublePressResolver when the keys are
 *   released, telling which key came first;
 * * a key (or both) still held after the long-click time: repeated resolvers every key-repeat
 *   interval while it is held, unless an active action is bound to that long press.
 * Whether a press counts as short or long is decided later against the long-click time
 * (PressResolver.resolve).
 */
class MediaKeyHandler(
    dispatcher: CoroutineDispatcher,
    @JvmField val settings: KeyEventChannel,
    private val preferences: PreferenceManager,
    @JvmField val applicationUtils: ApplicationUtils,
    // Part of the component's binding; the detector reads no volume itself.
    @Suppress("UNUSED_PARAMETER") mediaUtils: MediaPlayerControls,
    private val actionsSource: PreferenceSource,
) {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(dispatcher + SupervisorJob())

    /** Parent of the repeat jobs; cancelling it stops every repeat in progress. */
    @JvmField
    val timeout = SupervisorJob()

    /** Detected presses. */
    val eventChannel = MutableSharedFlow<DetectionParams>(extraBufferCapacity = 16)

    /** Active click actions (filled by ClickProcessor kind 2). */
    @JvmField
    val events = ArrayList<Action>()

    /** Set while a VolumeSession (screen-off capture) feeds this detector. */
    @Volatile
    var isVolumeSessionActive = false

    @JvmField var downTimeMillis: Long? = null
    @JvmField var upTimeMillis: Long? = null
    @JvmField var lastDownEvent: ActionEvent? = null
    @JvmField var lastUpEvent: ActionEvent? = null

    /** Repeat job of the held volume-down key. */
    @JvmField var backwardJob: Job? = null
    /** Repeat job of the held volume-up key. */
    @JvmField var forwardJob: Job? = null
    /** Repeat job of both keys held. */
    @JvmField var pendingJob: Job? = null

    private var wakeLock: PowerManager.WakeLock? = null
    private var doublePress = false
    private var doubleSent = false
    private var upWasClickedFirst = false

    init {
        scope.launch { ScanStopJob(this@MediaKeyHandler)() }
        scope.launch { ScanPauseJob(this@MediaKeyHandler)() }
        scope.launch { actionsSource.stream().collect(ClickProcessor(this@MediaKeyHandler, 2)) }
    }

    fun cancelJob(job: Job?) {
        job?.cancel()
    }

    fun releaseWakeLock() {
        wakeLock?.let {
            try {
                if (it.isHeld) it.release()
            } catch (e: RuntimeException) {
                Log.getStackTraceString(e)
            }
        }
        wakeLock = null
    }

    /** Drops the presses in progress and the wake lock; the detector stays usable. */
    fun release() {
        listOf(backwardJob, forwardJob, pendingJob).forEach { cancelJob(it) }
        downTimeMillis = null
        upTimeMillis = null
        lastDownEvent = null
        lastUpEvent = null
        doublePress = false
        doubleSent = false
        isVolumeSessionActive = false
        releaseWakeLock()
    }

    private fun longClickTime(): Long = preferences.getLongClickTime().valueMs

    /** Whether an active action fires on the long press of this trigger (then holding it does not repeat). */
    private fun isBound(longTrigger: Trigger): Boolean = events.any { it.getTriggers().contains(longTrigger) }

    private suspend fun send(resolver: PressResolver) {
        eventChannel.emit(DetectionParams(resolver))
    }

    private fun startRepeat(longTrigger: Trigger, transform: (Long) -> PressResolver): Job? {
        if (isBound(longTrigger)) return null
        return scope.launch(timeout) { runRepeated(this@MediaKeyHandler, transform) }
    }

    private suspend fun onKeyEvent(event: ActionEvent) {
        val isUp = event is UpEvent
        val time = event.getTimestamp()
        if (event.getActionType() == KeyAction.KEY_DOWN) {
            // Key repeats of a key already down carry no new press.
            if (isUp) {
                if (upTimeMillis != null) return
                upTimeMillis = time
                lastUpEvent = event
            } else {
                if (downTimeMillis != null) return
                downTimeMillis = time
                lastDownEvent = event
            }
            if (wakeLock == null) {
                wakeLock = (applicationUtils as AndroidSystemHelper).acquireWakeLock(WAKE_LOCK_TIMEOUT)
            }
            val otherDown = if (isUp) downTimeMillis else upTimeMillis
            if (otherDown != null) {
                // The second key went down while the first is held: a double press.
                doublePress = true
                doubleSent = false
                upWasClickedFirst = !isUp
                cancelJob(forwardJob)
                cancelJob(backwardJob)
                pendingJob = startRepeat(LongBothTrigger.INSTANCE) {
                    PagePropertyUpdater(0, upWasClickedFirst).invoke(it) as PressResolver
                }
            } else if (isUp) {
                forwardJob = startRepeat(LongUpTrigger.INSTANCE) { UpResolver(it, true) }
            } else {
                backwardJob = startRepeat(LongDownTrigger.INSTANCE) { DownResolver(it, true) }
            }
            return
        }
        // KEY_UP: a release without its key-down (e.g. after a reset) is dropped.
        val start = (if (isUp) upTimeMillis else downTimeMillis) ?: return
        val otherStart = if (isUp) downTimeMillis else upTimeMillis
        if (isUp) {
            upTimeMillis = null
            lastUpEvent = event
            cancelJob(forwardJob)
        } else {
            downTimeMillis = null
            lastDownEvent = event
            cancelJob(backwardJob)
        }
        if (doublePress) {
            cancelJob(pendingJob)
            if (!doubleSent) {
                doubleSent = true
                val firstDown = if (otherStart != null) minOf(start, otherStart) else start
                send(DoublePressResolver(time - firstDown, upWasClickedFirst, false))
            }
            if (otherStart == null) {
                doublePress = false
                doubleSent = false
            }
        } else {
            val duration = time - start
            send(if (isUp) UpResolver(duration, false) else DownResolver(duration, false))
        }
        if (upTimeMillis == null && downTimeMillis == null) {
            releaseWakeLock()
        }
    }

    companion object {
        /** Upper bound of one held press; the lock is released earlier when the keys come up. */
        private const val WAKE_LOCK_TIMEOUT = 10_000L

        /** Handles one key event (ClickProcessor kind 1). */
        @JvmStatic
        suspend fun handleKeyEvent(handler: MediaKeyHandler, event: ActionEvent) {
            handler.onKeyEvent(event)
        }

        /**
         * Waits the long-click time, then sends transform(time held) every key-repeat interval until
         * cancelled by the release of the key.
         */
        @JvmStatic
        suspend fun runRepeated(handler: MediaKeyHandler, transform: (Long) -> PressResolver) {
            val start = SystemClock.elapsedRealtime()
            delay(handler.longClickTime())
            while (true) {
                handler.send(transform(SystemClock.elapsedRealtime() - start))
                delay(ViewConfiguration.getKeyRepeatDelay().toLong())
            }
        }
    }
}
