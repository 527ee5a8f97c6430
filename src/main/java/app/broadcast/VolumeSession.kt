/*
 * Turns volume-key input arriving through a media session into press events and volume changes.
 * Each handleKeyEvent call maps a direction to a PressState and builds an UpEvent or DownEvent. It
 * then picks a route from the current system state: adjust the volume directly, drop the key,
 * disable the controller, or send the event on through the handler's settings scope. Three state
 * fields carry the recent presses between calls, and reset clears them. The VolumeProvider is
 * built lazily, and syncVolumeFromSystem pushes the current media volume into it.
 */
package app.broadcast

import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.media.VolumeProvider
import android.os.Build
import android.os.SystemClock

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.clicks.events.MediaKeyHandler
import app.compose.state.FlowCollectorAdapter
import app.media.control.DetectionParams
import app.media.control.OutputParams
import app.media.control.PlaybackAction
import app.media.control.PlaybackMonitor
import app.media.control.VolumeController
import app.media2.MediaPlayerControls
import app.power.AndroidSystemHelper
import app.press.ActionEvent
import app.press.DownEvent
import app.press.KeyAction
import app.press.PressState
import app.press.UpEvent
import keys.KeyController as SessionController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import platform.ControllerVolumeProvider
import platform.SimpleVolumeProvider
import platform.VolumeProviderUtils

import java.util.UUID

/**
 * When pendingVolume is non-null, it is set on the music stream at construction and may be set
 * once more on the first key event.
 */
internal class VolumeSession(
    val context: Context,
    var controller: SessionController?,
    private val session: MediaKeyHandler,
    private val volumeController: PlaybackMonitor,
    private val audioController: VolumeController,
    private val mediaUtils: MediaPlayerControls,
    private var pendingVolume: Int?,
    mainDispatcher: CoroutineDispatcher,
    private val streamType: Int,
    var volumeIndex: Int
) {
    private var volumeProvider: VolumeProvider? = null
    /**
     * The session owns this scope, and the event collector started in init runs inside it.
     */
    val scope = CoroutineScope(mainDispatcher)
    /**
     * This random id is stamped on every UpEvent and DownEvent this session builds.
     */
    private val originId = UUID.randomUUID()
    /**
     * handleKeyEvent measures its 300 ms window for re-applying the pending volume from this
     * moment.
     */
    private val creationTime = SystemClock.elapsedRealtime()
    val volumeReceiver = VolumeUpdateReceiver(this)
    /**
     * This is the last non-neutral press seen on the forwarding route, because a neutral release
     * never overwrites it.
     */
    private var currentState: PressState = PressState.UNSPECIFIED
    /**
     * This holds the state from the previous forwarded call, neutral included; together with
     * currentState it decides which event a neutral release becomes.
     */
    private var previousState: PressState = currentState
    /**
     * On the direct-adjustment route, this keeps the last press direction until a neutral release
     * turns it into one volume step.
     */
    private var lastState: PressState = currentState
    var lastEvent: ActionEvent? = null
        private set

    init {
        session.isVolumeSessionActive = true
        scope.launch {
            // Items from the handler's event channel are collected into this session through the
            // adapter, inside scope.
            session.eventChannel.collect(FlowCollectorAdapter(3, this@VolumeSession))
        }
        applyPendingVolume()
        val intentFilter = IntentFilter().apply {
            addAction("UPDATE_VOLUME_IN_PROVIDER")
        }
        // The receiver gets only local broadcasts with the action "UPDATE_VOLUME_IN_PROVIDER", not
        // system-wide ones.
        LocalBroadcastManager.getInstance(context).registerReceiver(volumeReceiver, intentFilter)
    }

    fun getVolumeProvider(): VolumeProvider {
        if (volumeProvider == null) {
            // The provider is built with volumeIndex as it stands on the first call. From API 30
            // (R) it is a ControllerVolumeProvider, and below that a SimpleVolumeProvider.
            volumeProvider = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ControllerVolumeProvider(
                this, streamType, volumeIndex
            ) else SimpleVolumeProvider(this, streamType, volumeIndex)
        }
        return volumeProvider!!
    }

    fun handleKeyEvent(direction: Int) {
        // Re-apply the initial volume when the first event arrives shortly after the session was created
        if (pendingVolume != null) {
            // The check runs only for the first event, because pendingVolume is cleared right
            // after. For example, an event 120 ms after creation sets the volume again, while one
            // at 500 ms only clears it.
            if (SystemClock.elapsedRealtime() - creationTime < 300) {
                applyPendingVolume()
            }
            pendingVolume = null
        }

        val keyState = PressState.fromValue(direction)

        val action = when (keyState) {
            PressState.NEUTRAL -> KeyAction.KEY_UP
            else -> KeyAction.KEY_DOWN
        }
        val eventTime = SystemClock.elapsedRealtime()
        val actionEvent: ActionEvent? = when (keyState) {
            PressState.UP -> UpEvent(action, eventTime, originId)
            PressState.DOWN -> DownEvent(action, eventTime, originId)
            PressState.NEUTRAL -> {
                // A neutral release becomes an event from the press before it. For example, with
                // previousState ordinal 1 and currentState ordinal 2 it becomes a DownEvent, and
                // with ordinal 1 in both it becomes null, so no event is sent.
                when (previousState.ordinal) {
                    0 -> UpEvent(action, eventTime, originId)
                    1 -> {
                        when (currentState.ordinal) {
                            0 -> UpEvent(action, eventTime, originId)
                            2 -> DownEvent(action, eventTime, originId)
                            else -> null
                        }
                    }
                    2 -> DownEvent(action, eventTime, originId)
                    else -> null
                }
            }
            else -> null
        }

        val app = volumeController.applicationUtils as AndroidSystemHelper
        // The first matching condition wins. An interactive screen therefore gives DESTROY even
        // during a call, and the session lookup runs only when no matching player exists.
        val sink = when {
            app.isScreenInteractive() -> PlaybackAction.DESTROY
            app.isInCall() -> PlaybackAction.FORBIDDEN
            !volumeController.settings.isServiceEnabled() -> PlaybackAction.FORBIDDEN
            volumeController.hasMatchingPlayers() -> PlaybackAction.ALLOWED
            !(volumeController.hasMatchingPlayers() || volumeController.mediaSessionManager.getSessions().isNotEmpty()) -> PlaybackAction.FORBIDDEN
            else -> PlaybackAction.ALLOWED_ONLY_VOLUME_ADJUSTMENT
        }

        val outputParams = OutputParams(sink)

        when (outputParams.action.ordinal) {
            1 -> {
                // Non-neutral presses are only remembered here. Nothing is adjusted until the
                // neutral release arrives.
                val currentState = PressState.fromValue(direction) ?: PressState.UNSPECIFIED
                if (currentState != PressState.NEUTRAL) {
                    lastState = currentState
                    return
                }
                lastState.toString()
                // The release adjusts the volume by one step in the remembered direction, ordinal
                // 0 up and ordinal 2 down; any other remembered state changes nothing.
                when (lastState.ordinal) {
                    0 -> {
                        audioController.adjustVolume(PressState.UP, false, false, 1)
                    }
                    2 -> {
                        audioController.adjustVolume(PressState.DOWN, false, false, 1)
                    }
                }
                lastState = currentState
            }
            2 -> {
                return
            }
            3 -> {
                // This route disables the controller and returns without touching any press state.
                controller?.setEnabled(false)
            }
            else -> {
                if (actionEvent != null) {
                    // The event is sent asynchronously, so the state below is updated before the
                    // send completes.
                    session.settings.scope.launch {
                        session.settings.sendEvent(actionEvent)
                    }
                }
                val currentState = PressState.fromValue(direction) ?: PressState.UNSPECIFIED
                if (currentState != PressState.NEUTRAL) {
                    this.currentState = currentState
                }
                // previousState takes the raw state, neutral included, while this.currentState
                // above keeps the last real press.
                previousState = currentState
                lastState = currentState
                lastEvent = actionEvent
            }
        }
    }

    /**
     * Forgets the presses seen so far (VolumeKeyControllerService resets a session whose last
     * press is older than two seconds when it is released).
     */
    fun reset() {
        currentState = PressState.UNSPECIFIED
        previousState = currentState
        lastState = currentState
        lastEvent = null
    }

    /** A press detected from this session's key events: the volume controller handles it. */
    fun onDetection(params: DetectionParams) {
        audioController.handleKeyEvent(params)
    }

    fun applyPendingVolume() {
        // This returns silently when there is no pending volume. Otherwise it always sets
        // STREAM_MUSIC, whatever streamType is.
        val volume = pendingVolume ?: return
        (mediaUtils.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
    }

    fun syncVolumeFromSystem() {
        volumeIndex = mediaUtils.currentVolume
        // This creates the provider if it does not exist yet, then updates it to the volume read
        // just above.
        VolumeProviderUtils.setCurrentVolume(getVolumeProvider(), volumeIndex)
    }
}
