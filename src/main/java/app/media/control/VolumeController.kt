/*
 * Turns detected volume-key presses into volume changes and keeps a record of recent press
 * directions. The constructor starts three collectors on `scope`, each feeding an `ActionHandler`
 * whose integer tells it which source the values come from. `handleKeyEvent` resolves the press
 * type, hands it to `ScanResultProcessJob`, and may then call `adjustVolume`. `adjustVolume`
 * adjusts either a stream chosen in preferences or `STREAM_MUSIC`, depending on whether a media
 * session is playing. `dispose` tears down the collaborators and cancels `scope`, after which the
 * collectors stop.
 */
package app.media.control

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import app.clicks.AudioStream
import clicks.PlayerListState
import app.clicks.events.ScanManager
import app.clicks.events.ScanResultProcessJob
import app.delegate.RecentPresses
import app.media.IoTaskRequest
import app.media2.MediaPlayerControls
import app.power.AndroidSystemHelper
import app.power.ApplicationUtils
import app.press.DoublePressResolver
import app.press.DownResolver
import app.press.UpResolver
import app.press.PressState as VolumeDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lifecycle.ProviderBase
import prefs.PreferenceManager
import analytics.Analytics
import support.MediaSessionMonitor
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import trigger.ActionKindMarker
import trigger.Trigger
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import velnonix.VelnoNixModePreference

class VolumeController(
    private val scope: CoroutineScope,
    @JvmField val mediaUtils: MediaPlayerControls,
    @JvmField val settingsStore: PreferenceManager,
    @JvmField val mediaSessionManager: MediaSessionMonitor,
    @JvmField val applicationUtils: ApplicationUtils,
    @JvmField val analytics: Analytics,
    private val deviceHelper: IoTaskRequest,
    private val sessionRepository: VelnoNixModePreference,
    @JvmField val mediaRouter: ScanManager,
) : ProviderBase(0) {

    @JvmField var volumeMode = PlayerListState.ALL
    /**
     * Gets one entry per `adjustVolume` call made with `updateState`; `dispose` clears its items
     * while holding its own lock.
     */
    @JvmField val recentPresses = RecentPresses()
    private val sessions = mutableListOf<Any>()
    /**
     * When false, `adjustVolume` always takes the `STREAM_MUSIC` branch, even if nothing is
     * playing.
     */
    @JvmField var legacyVolumeEnabled = true

    /** Packages of the supported players (ActionHandler kind 0). */
    @JvmField val selectedPackages = ArrayList<String>()

    /**
     * Each collector keeps running until `dispose` cancels `scope`; kinds 0, 1 and 2 match the
     * three sources in order.
     */
    init {
        scope.launch {
            deviceHelper.observe().collect(ActionHandler(this@VolumeController, 0))
        }
        scope.launch {
            sessionRepository.flow().collect(ActionHandler(this@VolumeController, 1))
        }
        scope.launch {
            mediaRouter.queue.collect(ActionHandler(this@VolumeController, 2))
        }
    }

    /**
     * Releases the router's work and settings before cancelling `scope`, so the three collectors
     * stop last.
     */
    override fun dispose() {
        sessionRepository.dispose()
        mediaRouter.reset()
        mediaRouter.scope.cancel()
        mediaRouter.settings.release()
        synchronized(recentPresses) {
            recentPresses.items.clear()
        }
        scope.cancel()
    }


    /**
     * Adjusts the volume of the current playback.
     *
     * @param direction The direction to adjust the volume.
     * @param showUi Whether to show the volume UI of the system.
     * @param updateState Whether to update the state of the volume adjustment.
     * @param repeatCount The number of times to repeat the adjustment.
     */
    fun adjustVolume(
        direction: VolumeDirection,
        showUi: Boolean,
        updateState: Boolean,
        repeatCount: Int,
    ) {
        val directionValue = direction.value
        val sessions = mediaSessionManager.getSessions()
        // Only sessions in `STATE_PLAYING` count; a paused or stopped session leads to the
        // stream-from-preferences branch.
        val isAnySessionRunning = sessions.isNotEmpty() && sessions.any {
            it.playbackState?.state == android.media.session.PlaybackState.STATE_PLAYING
        }
        if (!isAnySessionRunning && legacyVolumeEnabled) {
            var stream: AudioStream? = null
            // The stored value is matched against each stream's `loadStreamValue()`. A missing key
            // yields `Int.MIN_VALUE`, which falls through to `AudioStream.DEFAULT` unless some
            // stream reports that value.
            val streamIndex =
                settingsStore.preferences.getInt(
                    "AudioStreamToAdjustOnVolumeButtonClick",
                    Int.MIN_VALUE
                )
            for (v in AudioStream.values()) {
                if (v.loadStreamValue() == streamIndex) {
                    stream = v
                    break
                }
            }
            stream = stream ?: AudioStream.DEFAULT
            val audioStream = stream
            // `FLAG_SHOW_UI` shows the system volume panel; the other flag adjusts silently
            // without sound or vibration.
            val audioFlags = if (showUi) AudioManager.FLAG_SHOW_UI else AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
            val audioManager = mediaUtils.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // A `repeatCount` of 0 or less changes nothing, yet the press is still recorded when
            // `updateState` is set.
            repeat(repeatCount) {
                audioManager.adjustSuggestedStreamVolume(
                    directionValue,
                    audioStream.loadStreamValue(),
                    audioFlags,
                )
            }
            if (updateState)
                recentPresses.addRecent(direction)
        } else {
            if (updateState) {
                // `getStreamMinVolume` exists only from API 28; older versions assume a floor of
                // 0.
                val minVolume = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val audio = mediaUtils.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    audio.getStreamMinVolume(AudioManager.STREAM_MUSIC)
                } else {
                    0
                }
                val maxVolume = mediaUtils.maxVolume
                val volume = mediaUtils.currentVolume
                // Despite the name, this is true when the volume is already at the limit in the
                // pressed direction, read before adjusting. Example: volume 15, max 15, UP is
                // recorded as `NEUTRAL`.
                val isVolumeDown = when (direction) {
                    VolumeDirection.UP -> volume >= maxVolume
                    VolumeDirection.DOWN -> volume <= minVolume
                    else -> false
                }
                recentPresses.addRecent(if (isVolumeDown) VolumeDirection.NEUTRAL else direction)
            }
            val audioFlags = if (showUi) AudioManager.FLAG_SHOW_UI else AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
            val context = mediaUtils.context
            val audioManager =
                context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            repeat(repeatCount) {
                audioManager.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC, directionValue, audioFlags
                )
            }
            // Only this branch announces the change, through a local broadcast with the action
            // `UPDATE_VOLUME_IN_PROVIDER`.
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("UPDATE_VOLUME_IN_PROVIDER"))
        }
    }

    fun handleKeyEvent(params: DetectionParams) {
        val mode = settingsStore.longClickTime
        val detectedType = params.detectedType
        // The configured long-click time, in milliseconds, decides how the detected press
        // resolves.
        val resolution = detectedType.resolve(mode.valueMs)
        // Runs concurrently on the router's scope, whatever happens to the volume below.
        mediaRouter.scope.launch {
            ScanResultProcessJob(mediaRouter, resolution, detectedType)()
        }
        // `&&` binds tighter than `||`, so this returns for any `Trigger`, or for an
        // `ActionKindMarker` while the screen is not interactive. The cast runs only in the marker
        // case and requires an `AndroidSystemHelper`.
        if (resolution is Trigger || resolution is ActionKindMarker && !(applicationUtils as AndroidSystemHelper).isScreenInteractive()) return
        // Press types other than these three change nothing. A double press that began with up
        // lowers the volume one step; otherwise it raises it.
        when (detectedType) {
            is UpResolver -> adjustVolume(VolumeDirection.UP, true, true, 1)
            is DownResolver -> adjustVolume(VolumeDirection.DOWN, true, true, 1)
            is DoublePressResolver ->
                if (detectedType.upWasClickedFirst)
                    adjustVolume(VolumeDirection.DOWN, true, true, 1)
                else
                    adjustVolume(VolumeDirection.UP, true, true, 1)
        }
    }

    /**
     * Each skip is 30 seconds, giving 30000 ms.
     */
    companion object {
        /** How far SKIP_FORWARD / SKIP_BACKWARD move, in milliseconds. */
        @JvmField val skipForwardDuration = 30.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        @JvmField val skipBackwardDuration = 30.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    }
}
