package app.media.control

import android.content.Context
import android.media.AudioManager
import android.media.session.PlaybackState
import androidx.test.core.app.ApplicationProvider
import app.press.UpResolver
import app.zaldevik.volumee.testing.PlayerStandIn
import app.zaldevik.volumee.VolumeeApp
import app.zaldevik.volumee.data.AppDatabase
import app.zaldevik.volumee.data.dbmodel.velnonix.SupportedPlayer
import app.zaldevik.volumee.data.dbmodel.product.ProductState
import app.zaldevik.volumee.testing.AppScreens
import app.zaldevik.volumee.testing.KeyService
import app.zaldevik.volumee.testing.Products
import clicks.PlayerListState
import database.dao.AppDatabaseHolder
import database.jobs.insertVelnoNix
import kotlinx.coroutines.Dispatchers
import android.preference.PreferenceManager
import di.SingletonCImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import trigger.ActionType
import trigger.LongUpTrigger
import trigger.LongClickAction
import trigger.ShortClickAction
import trigger.ShortUpTriggerKind

/**
 * The rules the key service's volume controller turns detected presses into actions by: the
 * long-click time decides what a press is, the presses that made a click sequence have their
 * volume steps undone, and the action goes to the target player of the player filter.
 */
@RunWith(RobolectricTestRunner::class)
class VolumeControllerTest {
    private val app = ApplicationProvider.getApplicationContext<VolumeeApp>()
    private val component = app.generatedComponent() as SingletonCImpl

    /** The running key service's volume controller, once it holds the stored action of this type. */
    private fun controller(type: ActionType): VolumeController {
        val service = KeyService.start(app)
        KeyService.awaitAction(service) { it.actionType == type }
        return service.reactForButtonClickUseCase
    }

    private val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Test
    fun theLongClickTimeSettingDecidesWhetherAPressIsLong() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("VolumeButtonLongClickTime", 1000L).commit()
        val player = PlayerStandIn(app, "com.spotify.music").state(PlaybackState.STATE_PLAYING, 0L, 0L).activate(app)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        val controller = controller(ActionType.SKIP_TO_NEXT)

        // 800 ms is short now: a volume step, not the long press's "next".
        controller.handleKeyEvent(DetectionParams(UpResolver(800L, false)))
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        controller.handleKeyEvent(DetectionParams(UpResolver(1200L, false)))
        assertEquals(listOf("next"), player.awaitCommands(1))
    }

    @Test
    fun shortPressSequenceRunsItsActionAndUndoesTheVolumeSteps() {
        Products.store("app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "1,99 €")
        val player = PlayerStandIn(app, "com.spotify.music").state(PlaybackState.STATE_PLAYING, 10_000L, PlaybackState.ACTION_SEEK_TO).activate(app)
        // Two short presses of volume up skip forward (the seeded defaults hold two active actions).
        val twoUps = ShortClickAction(20, listOf(ShortUpTriggerKind.INSTANCE, ShortUpTriggerKind.INSTANCE), ActionType.SKIP_FORWARD, 1000L, true, 1L)
        runBlocking { component.createSessionRepository().upsert(twoUps) }
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        val controller = controller(ActionType.SKIP_FORWARD)

        controller.handleKeyEvent(DetectionParams(UpResolver(100L, false)))
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        controller.handleKeyEvent(DetectionParams(UpResolver(120L, false)))

        assertEquals(listOf("seekTo 40000"), player.awaitCommands(1))
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun withoutProOnlyTheTwoDefaultLongPressesRun() {
        val player = PlayerStandIn(app, "com.spotify.music").state(PlaybackState.STATE_PLAYING, 10_000L, PlaybackState.ACTION_SEEK_TO).activate(app)
        val twoUps = ShortClickAction(20, listOf(ShortUpTriggerKind.INSTANCE, ShortUpTriggerKind.INSTANCE), ActionType.SKIP_FORWARD, 1000L, true, 1L)
        val longPressPlayPause = LongClickAction(1, LongUpTrigger.INSTANCE, ActionType.PLAY_PAUSE, true, 1L)
        runBlocking { component.createSessionRepository().run { upsert(twoUps); upsert(longPressPlayPause) } }
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        val controller = controller(ActionType.SKIP_TO_NEXT)

        // The sequence is off and the long press keeps its free action, "next".
        controller.handleKeyEvent(DetectionParams(UpResolver(100L, false)))
        controller.handleKeyEvent(DetectionParams(UpResolver(120L, false)))
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        controller.handleKeyEvent(DetectionParams(UpResolver(800L, false)))
        assertEquals(listOf("next"), player.awaitCommands(1))
    }

    @Test
    fun inSelectedModeTheFirstSelectedPlayerIsTheTarget() {
        Products.store("app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "1,99 €")
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("VelnoNixMode", PlayerListState.SELECTED.value).commit()
        val database = component.appDatabase.get() as AppDatabase
        runBlocking { AppDatabaseHolder(database.velnoNixDao(), Dispatchers.IO).insertVelnoNix(arrayOf(SupportedPlayer("com.spotify.music"))) }
        // The playing player ranks first, but only the paused one is selected.
        val playing = PlayerStandIn(app, "com.soundcloud.android").state(PlaybackState.STATE_PLAYING, 0L, 0L).activate(app)
        val selected = PlayerStandIn(app, "com.spotify.music").state(PlaybackState.STATE_PAUSED, 0L, 0L).activate(app)
        val controller = controller(ActionType.SKIP_TO_NEXT)
        // The filter reaches the controller on the main thread.
        AppScreens.await { controller.volumeMode == PlayerListState.SELECTED && controller.selectedPackages.isNotEmpty() }

        // A long press of volume up: the seeded "next" action.
        controller.handleKeyEvent(DetectionParams(UpResolver(800L, false)))

        assertEquals(listOf("next"), selected.awaitCommands(1))
        assertEquals(emptyList<String>(), playing.commands)
    }
}
