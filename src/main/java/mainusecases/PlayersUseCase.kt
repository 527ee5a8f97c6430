package mainusecases

import android.media.MediaMetadata
import android.media.session.MediaController
import app.media.IoTaskRequest
import app.player.status.ActivePlayer
import app.power.ApplicationUtils
import app.zaldevik.volumee.data.dbmodel.velnonix.SupportedPlayer
import clicks.PlayerListState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import support.MediaSessionMonitor
import support.MonitorState
import support.SessionObserver
import velnonix.VelnoNixModePreference

/**
 * The players the dashboard lists, from the media-session monitor. While the monitor doesn't
 * follow the sessions the list is one alert row (notification access missing, or the app not
 * active); with no session one info row; else one row per session (app label, playback state,
 * title and artist), the supported players first. In the supported-players mode SELECTED a player
 * outside the selection is marked not supported; in mode ALL every player is supported.
 */
class PlayersUseCase(
    private val monitor: MediaSessionMonitor,
    private val applicationUtils: ApplicationUtils,
    private val supportedPlayers: IoTaskRequest,
    private val modePreference: VelnoNixModePreference,
) : MainUseCase() {

    /** The last list observe() produced. */
    @JvmField
    @Volatile
    var players: List<ActivePlayer> = emptyList()

    /** One monitor report; a new object each time, so a changed track or playback state counts. */
    private class Sessions(val state: MonitorState, val controllers: List<MediaController>)

    private val sessions = MutableStateFlow(Sessions(monitor.state, monitor.getSessions()))

    private val observer = object : SessionObserver {
        override fun onSessionsChanged(list: MutableList<Any?>?) {
            sessions.value = Sessions(monitor.state, list.orEmpty().filterIsInstance<MediaController>())
        }

        override fun onStateChanged(state: MonitorState, list: MutableList<Any?>?) {
            sessions.value = Sessions(state, list.orEmpty().filterIsInstance<MediaController>())
        }

        override fun onStateUpdated(state: MonitorState, list: MutableList<Any?>?) = onStateChanged(state, list)
    }

    init {
        monitor.addObserver(observer)
    }

    @Suppress("UNCHECKED_CAST")
    fun observe(): Flow<List<ActivePlayer>> =
        combine(sessions, modePreference.flow(), supportedPlayers.execute() as Flow<List<SupportedPlayer>>) { current, mode, selected ->
            toPlayers(current, mode == PlayerListState.ALL, selected.map { it.packageName })
        }.distinctUntilChanged().onEach { players = it }

    private fun label(name: String): String = applicationUtils.getStringResourceByName(name).orEmpty()

    private fun toPlayers(current: Sessions, allSupported: Boolean, selected: List<String>): List<ActivePlayer> {
        if (current.state != MonitorState.ACTIVE) {
            val text = label(if (current.state == MonitorState.MISSING_PERMISSIONS) "active_player_label_missing_permissions" else "active_player_label_app_not_active")
            return listOf(ActivePlayer("", text, false, null, "alert_icon", null, null, null, 472))
        }
        if (current.controllers.isEmpty()) {
            return listOf(ActivePlayer("", label("active_player_label_no_active_players"), false, null, "info_icon", null, null, null, 472))
        }
        val rows = current.controllers.map { controller ->
            val packageName = controller.packageName
            val supported = allSupported || packageName in selected
            var name = applicationUtils.getAppLabel(packageName)
            if (!supported) {
                name = name + " " + label("active_player_label_suffix_not_supported")
            }
            val metadata = controller.metadata
            ActivePlayer(packageName, name, supported, controller.playbackState, null,
                metadata?.getString(MediaMetadata.METADATA_KEY_TITLE), metadata?.getString(MediaMetadata.METADATA_KEY_ARTIST),
                if (supported) null else label("active_player_title_not_supported"), 32)
        }
        // Stable: within each group the monitor's order (playing first) stays.
        return rows.sortedBy { !it.isSupported }
    }

    override fun close() {
        monitor.observers.remove(observer)
        modePreference.dispose()
        super.close()
    }
}
